/*
 * Start screen that applies the stored night mode and opens MainActivity for registered users or
 * IntroActivity otherwise. It then finishes itself, so Back does not return to it.
 */
package com.my.baby.tracker;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.my.baby.tracker.intro.IntroActivity;
import com.my.baby.tracker.utilities.SharedPrefHelper;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPrefHelper sharedPrefHelper = new SharedPrefHelper(getApplication());
        // The mode is set before super.onCreate so the activity is created in that mode and not
        // recreated after it.
        AppCompatDelegate.setDefaultNightMode(sharedPrefHelper.getMode());
        super.onCreate(savedInstanceState);

        Intent intent = sharedPrefHelper.isRegistered() ?
                new Intent(this, MainActivity.class) : new Intent(this, IntroActivity.class);

        startActivity(intent);
        finish();
    }
}
