// Stand-in for Google Sign-In's (play-services-auth) sign-in screen. The sign-in service can't be
// had: this screen shows nothing, signs into the device's local account at once and returns it.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInActivity extends Activity {

    private static final String LOCAL_ACCOUNT = "This device";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignIn.prefs(this).edit().putString(GoogleSignIn.KEY_NAME, LOCAL_ACCOUNT).apply();
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.KEY_NAME, LOCAL_ACCOUNT));
        finish();
    }
}
