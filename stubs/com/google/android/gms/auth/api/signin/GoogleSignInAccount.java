// Stand-in for a Google account that signed in; the sign-in screen returns its email under EXTRA.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public static final String EXTRA = "googleSignInAccount";
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }
}
