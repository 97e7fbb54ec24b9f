// Stand-in for Play Billing's SKU details query and (a_2) its builder.
package com.android.billingclient.api;

import java.util.List;

public class e {
    final List<String> skus;
    final String type;

    private e(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a_2 c() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus;
        private String type;

        public a_2 b(List<String> skus) {
            this.skus = skus;
            return this;
        }

        public a_2 c(String type) {
            this.type = type;
            return this;
        }

        /**
         * Builds even when the SKU list or type was never set; Play Billing's builder throws in
         * that case.
         */
        public e a() {
            return new e(skus, type);
        }
    }
}
