// Stand-in for Google Sign-In (play-services-auth) GoogleSignInClient. Signing in needs no service
// here: it signs into the device's local account at once; signing out forgets it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private static final String LOCAL_ACCOUNT = "This device";

    private final Context mContext;

    GoogleSignInClient(Context context) {
        mContext = context;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignIn.prefs(mContext).edit().putString(GoogleSignIn.KEY_NAME, LOCAL_ACCOUNT).apply();
        return Tasks.forResult(new GoogleSignInAccount(LOCAL_ACCOUNT));
    }

    public Task<Void> signOut() {
        GoogleSignIn.prefs(mContext).edit().remove(GoogleSignIn.KEY_NAME).apply();
        return Tasks.forResult(null);
    }
}
