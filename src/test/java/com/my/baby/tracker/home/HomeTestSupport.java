package com.my.baby.tracker.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Steps the home and add tests share: clicks after the home screen's one-second click guard,
 * typing into a form field, picking a date in the date and time picker, reading stored entries.
 */
public final class HomeTestSupport {

    private HomeTestSupport() {
    }

    /** Clicks after one second has passed, as HomeFragment ignores clicks within a second of the last. */
    public static void click(View view) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        DatabaseTestSupport.idle();
    }

    /** Types into the field of a TextInputLayout; the form takes the value when the field loses focus. */
    public static void type(View inputLayout, String text) throws InterruptedException {
        EditText editText = ((TextInputLayout) inputLayout).getEditText();
        editText.requestFocus();
        editText.setText(text);
        editText.clearFocus();
        DatabaseTestSupport.idle();
    }

    /** Focuses a date field, sets the picker that opens to the date and confirms it. */
    public static void pickDate(View inputLayout, Date date) throws InterruptedException {
        ((TextInputLayout) inputLayout).getEditText().requestFocus();
        DatabaseTestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), SingleDateAndTimePicker.class, p -> true).setDefaultDate(date);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        DatabaseTestSupport.idle();
    }

    /** The first view of the type below root that passes the test, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root)))
            return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    public static List<Activity> stored() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        int childID = CurrentChild.getInstance(app).getCurrentChildID();
        return DatabaseTestSupport.value(ActivityRepository.getInstance(app).getAllActivities(childID));
    }

    /** Waits for work on plain threads (picture decoding and saving). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met within 10 s", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            DatabaseTestSupport.idle();
        }
    }
}
