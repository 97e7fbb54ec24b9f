// Stand-in for the result of the sign-in screen: it succeeds, and signs the account in, when the screen returned one.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInResult {
    private final GoogleSignInAccount account;
    private final Status status;

    public GoogleSignInResult(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInAccount.EXTRA);
        account = email == null ? null : new GoogleSignInAccount(email);
        status = new Status(email == null ? "Sign-in cancelled" : "Signed in");
        if (account != null) {
            GoogleSignIn.lastAccount = account;
        }
    }

    public boolean isSuccess() {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    public Status getStatus() {
        return status;
    }
}
