// Stand-in for the Play Billing client and (a) its builder, under the names that the app's build gave them. No store
// is reached: the user does not pay, and nothing becomes owned, unless a test calls userPays(true); then the purchase
// flow records the purchase, which d(type) lists from then on.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.b_2;
import b.f_2;
import b.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class a_2 {
    private static final List<Purchase> purchases = new ArrayList<>();
    private static boolean userPays;
    private final f_2 purchasesListener;
    private boolean connected;

    private a_2(f_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static void userPays(boolean pays) {
        userPays = pays;
    }

    public static void reset() {
        userPays = false;
        purchases.clear();
    }

    public static a c(Context context) {
        return new a();
    }

    public static class a {
        private f_2 purchasesListener;

        public a c(f_2 purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public a b() {
            return this;
        }

        public a_2 a() {
            return new a_2(purchasesListener);
        }
    }

    public void f(b_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            listener.a(new d_2(0));
        });
    }

    public boolean a() {
        return connected;
    }

    public Purchase.a_2 d(String type) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.type.equals(type)) {
                owned.add(purchase);
            }
        }
        return new Purchase.a_2(0, owned);
    }

    public void e(e params, g_2 listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku, params.type));
        }
        listener.a(new d_2(0), details);
    }

    public d_2 b(Activity activity, c_2 params) {
        if (!userPays) {
            purchasesListener.a(new d_2(1), null);
            return new d_2(0);
        }
        Purchase purchase = new Purchase("GPA." + (purchases.size() + 1), params.skuDetails.type, params.skuDetails.sku);
        purchases.add(purchase);
        purchasesListener.a(new d_2(0), Collections.singletonList(purchase));
        return new d_2(0);
    }
}
