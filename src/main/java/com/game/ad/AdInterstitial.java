/*
 * Wraps a MAX interstitial whose readiness is the SDK's own. show sets isShowing before displaying
 * the ad. When the SDK hides the ad, the flag clears, the close time is stored and the next ad is
 * requested. isCding tells whether no more than adCd seconds have passed since that close.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

import java.util.Calendar;

public class AdInterstitial extends AdBase implements MaxAdListener {
    private final MaxInterstitialAd interstitialAd;
    private long closeTime;

    AdInterstitial(AppActivity appActivity){
        interstitialAd = new MaxInterstitialAd(appActivity.getString(R.string.interstitial_ad_unit_id), appActivity);
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
    }

    @Override
    public void load() {
        interstitialAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    @Override
    public void show(int ld) {
        isShowing = true;
        interstitialAd.showAd();
    }

    public boolean isCding(){
        // Example: with adCd at 30 and a close 20 000 ms ago, 20 000 <= 30 000 gives true.
        return Calendar.getInstance().getTimeInMillis() - closeTime <= AdSDK.instance.adCd * 1000;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        isShowing = false;
        closeTime = Calendar.getInstance().getTimeInMillis();
        load();
    }
}
