// Stand-in for AppLovin MAX's rewarded ad: served, shown and paid like the interstitial stand-in, and the reward
// is granted before it closes.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxInterstitialAd {
    private MaxRewardedAd(String adUnitId) {
        super(new MaxAd(MaxAdFormat.REWARDED, adUnitId, 0.01));
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }

    @Override
    void closed() {
        ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() {});
        super.closed();
    }
}
