// Stand-in for the Google sign-in button (com.google.android.gms.common.SignInButton): sign-in
// services are not rebuilt here; this is a plain button.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SignInButton extends AppCompatButton {

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Sign in");
        }
    }
}
