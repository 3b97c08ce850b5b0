// Stand-in for Google Sign-In (play-services-auth) GoogleSignInClient. The sign-in screen is the
// stand-in SignInActivity, which takes the device's local account; signing out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context mContext;

    GoogleSignInClient(Context context) {
        mContext = context;
    }

    /** Opens the sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        return new Intent(mContext, SignInActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(mContext).edit().remove(GoogleSignIn.KEY_NAME).apply();
        return Tasks.forResult(null);
    }
}
