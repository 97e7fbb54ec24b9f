// Stand-in for AppLovin MAX's interstitial: every load is served on the main looper; a shown ad is displayed,
// paid for and closed there. No network, no ad art.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    final MaxAd ad;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(new MaxAd(MaxAdFormat.INTERSTITIAL, adUnitId, 0.005));
    }

    MaxInterstitialAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        handler.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(() -> {
            revenueListener.onAdRevenuePaid(ad);
            closed();
        });
    }

    void closed() {
        listener.onAdHidden(ad);
    }
}
