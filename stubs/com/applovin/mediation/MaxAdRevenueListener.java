// Stand-in for AppLovin MAX's listener of paid impressions.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
