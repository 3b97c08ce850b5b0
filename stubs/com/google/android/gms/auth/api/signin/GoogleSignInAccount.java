// Stand-in for Google Sign-In (play-services-auth) GoogleSignInAccount: the signed-in account's name.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String mDisplayName;

    GoogleSignInAccount(String displayName) {
        mDisplayName = displayName;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
