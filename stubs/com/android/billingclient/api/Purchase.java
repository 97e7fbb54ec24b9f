// Stand-in for Play Billing's purchase, and (a_2) the result of a purchases query.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps just order id, type and one SKU, unlike Play Billing, which parses purchase JSON.
 */
public class Purchase {
    private final String orderId;
    final String type;
    private final ArrayList<String> skus = new ArrayList<>();

    Purchase(String orderId, String type, String sku) {
        this.orderId = orderId;
        this.type = type;
        skus.add(sku);
    }

    public String a() {
        return orderId;
    }

    public ArrayList<String> e() {
        return skus;
    }

    public static class a_2 {
        private final int responseCode;
        private final List<Purchase> purchases;

        a_2(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public List<Purchase> b() {
            return purchases;
        }

        public int c() {
            return responseCode;
        }
    }
}
