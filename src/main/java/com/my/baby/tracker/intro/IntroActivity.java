/*
 * Hosts the intro flow. On creation it records the price A/B enrollment in shared preferences and
 * analytics, then observes the inserted-child id from the activity-scoped IntroViewModel, which
 * the intro fragments share through requireActivity(). When that id arrives it becomes the current
 * child, and MainActivity replaces this screen. Every touch first hides the keyboard and clears
 * focus, and the fragments call the public logging methods to report screen views, navigation and
 * registration.
 */
package com.my.baby.tracker.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.SharedPrefHelper;

/**
 * Allows first time users to create a child.
 */

public class IntroActivity extends AppCompatActivity {
    /**
     * Assigned at the start of onCreate; setABTestEnrolled and every logging method dereference
     * it, so none of them may run before onCreate.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setABTestEnrolled, which writes a user property through this field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_intro);
        setABTestEnrolled();
        setUpObserver();
    }

    private void setABTestEnrolled() {
        Log.d("test","abTestEnrolled - true");
        new SharedPrefHelper(this).setABTestPrice(true);
        mFirebaseAnalytics.setUserProperty("ab_test_price", "enrolled");
    }

    private void setUpObserver() {
        // The observer is bound to this activity's lifecycle, so it receives ids only while the
        // activity is started, and any value the LiveData already holds is delivered once the
        // observer becomes active.
        final Observer<Long> nameObserver = id -> successfullyRegistered(id);
        new ViewModelProvider(this)
                .get(IntroViewModel.class)
                .getInsertedChildID()
                .observe(this, nameObserver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the touch reaches any view. Clearing focus here fires focus-change
        // listeners, such as the name field's, which pushes the typed name into IntroViewModel, so
        // tapping outside the field commits it.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            getCurrentFocus().clearFocus();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * @param idOfInsertedChild the id of the newly inserted child.
     */
    private void successfullyRegistered(long idOfInsertedChild) {
        CurrentChild.getInstance(getApplication()).setCurrentChildID((int) idOfInsertedChild);
        launchMainActivity();
    }

    private void launchMainActivity() {
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // Finishing removes the registration form from the back stack, so Back never returns to it.
        startActivity(mainActivityIntent);
        finish();
    }

    /**
     * Logs the screen view events for Google Analytics
     *
     * @param fragmentName the name of the currently viewed fragment
     */
    public void recordScreenView(final String fragmentName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragmentName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "IntroActivity");
        // SCREEN_CLASS is fixed to this activity, so only SCREEN_NAME tells the fragments apart;
        // IntroFragment, for example, passes IntroPromotionFragment.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public void logIntroNavigation(String action) {
        Bundle bundle = new Bundle();
        // Every navigation tap goes under one 'intro' event, and the action string ('next', 'back'
        // or 'skip' from IntroFragment) travels in the intro_navigation parameter.
        bundle.putString("intro_navigation", action);
        mFirebaseAnalytics.logEvent("intro", bundle);
    }

    public void logRegister() {
        // Logged with no parameters when the start button is pressed.
        mFirebaseAnalytics.logEvent("registered", null);
    }
}
