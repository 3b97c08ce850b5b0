package com.my.baby.tracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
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

    /**
     * Starts MainActivity from the given intent and waits for its first data. Destinations whose
     * fragment class has not landed yet show an empty fragment (the home tab is the graph's start).
     */
    public static MainActivity launchMain(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startFirebase();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle state) {
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().setFragmentFactory(new LandedFragments());
                }
            }

            @Override public void onActivityCreated(@NonNull Activity a, @Nullable Bundle s) { }
            @Override public void onActivityStarted(@NonNull Activity a) { }
            @Override public void onActivityResumed(@NonNull Activity a) { }
            @Override public void onActivityPaused(@NonNull Activity a) { }
            @Override public void onActivityStopped(@NonNull Activity a) { }
            @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle s) { }
            @Override public void onActivityDestroyed(@NonNull Activity a) { }
        });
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

    private static final class LandedFragments extends FragmentFactory {
        @NonNull
        @Override
        public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
            try {
                Class.forName(className, false, classLoader);
            } catch (ClassNotFoundException e) {
                return new Fragment();
            }
            return super.instantiate(classLoader, className);
        }
    }
}
