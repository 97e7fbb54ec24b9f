package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.game.blockslidergame.AppActivity;

public abstract class AdBase implements MaxAdRevenueListener {
    protected AppActivity appActivity;
    public boolean isShowing = false;

    AdBase(AppActivity appActivity){
        this.appActivity = appActivity;
    }

    public abstract void load();
    public abstract boolean isReady();
    public abstract void show(int ld);

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdSDK.onAdRevenuePaid_Applovin(ad);
    }
}
