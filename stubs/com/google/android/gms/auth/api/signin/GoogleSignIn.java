// Stand-in for Google Sign-In (play-services-auth) GoogleSignIn. The sign-in service can't be had:
// this plain stand-in signs into a local account on the device, remembered in its own preferences.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String PREFS = "google_sign_in_stand_in";
    static final String KEY_NAME = "account_name";

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The account signed in last, or null when nobody is signed in. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_NAME, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    /** The account that the sign-in screen returned; fails when it was left without one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(KEY_NAME);
        return name == null ? Tasks.forException(new ApiException(Status.RESULT_CANCELED))
                : Tasks.forResult(new GoogleSignInAccount(name));
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
