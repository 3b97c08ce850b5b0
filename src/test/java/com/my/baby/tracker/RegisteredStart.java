package com.my.baby.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.FirebaseApp;
import com.my.baby.tracker.intro.IntroActivity;
import com.my.baby.tracker.intro.IntroViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/**
 * A registered start for Robolectric tests: a fresh database, a child registered through the
 * intro's own view model (as its form does), and the MainActivity that IntroActivity starts.
 */
public final class RegisteredStart {

    private RegisteredStart() {
    }

    /** Registers "Mia", born 100 days ago, and returns the running MainActivity. */
    public static MainActivity start() throws Exception {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_YEAR, -100);
        return start("Mia", birthday.getTime());
    }

    public static MainActivity start(String name, Date birthday) throws Exception {
        DatabaseTestSupport.reset();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        IntroViewModel introViewModel = new ViewModelProvider(intro).get(IntroViewModel.class);
        introViewModel.nameChanged(name);
        introViewModel.birthdayChanged(birthday);
        introViewModel.insertChild();
        DatabaseTestSupport.idle();
        return launchMain(shadowOf(intro).getNextStartedActivity());
    }

    /** Starts MainActivity from the given intent and waits for its first data. */
    public static MainActivity launchMain(Intent intent) throws Exception {
        startFirebase();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DatabaseTestSupport.idle();
        return main;
    }

    /**
     * Android creates the manifest's FirebaseInitProvider when the process starts; Robolectric
     * creates no providers, so the default FirebaseApp is made here, once per test.
     */
    public static void startFirebase() {
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }
}
