/*
 * Base for each ad format: load, readiness and show, a public isShowing flag, and each paid
 * impression passed on to AdSDK.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class AdBase implements MaxAdRevenueListener {
    public boolean isShowing = false;

    public abstract void load();
    public abstract boolean isReady();
    public abstract void show(int ld);

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdSDK.onAdRevenuePaid_Applovin(ad);
    }
}
