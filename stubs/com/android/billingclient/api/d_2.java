// Stand-in for Play Billing's result: a response code, 0 when OK, 1 when the user cancelled.
package com.android.billingclient.api;

public class d_2 {
    private final int responseCode;

    d_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}
