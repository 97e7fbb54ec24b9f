/*
 * Wraps a MAX rewarded ad. show keeps ld and clears the reward flag, and onUserRewarded sets it.
 * When the ad is hidden, AdSDK.rewardedClosed(ld) is called only if the flag was set, and then the
 * next ad is requested.
 */
package com.game.ad;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

public class AdRewarded extends AdBase implements MaxRewardedAdListener {
    private final MaxRewardedAd rewardedAd;
    private int ld;
    private boolean rewarded;

    AdRewarded(AppActivity appActivity){
        rewardedAd = MaxRewardedAd.getInstance(appActivity.getString(R.string.rewarded_ad_unit_id), appActivity);
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener(this);
    }

    @Override
    public void load() {
        rewardedAd.loadAd();
    }

    @Override
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    @Override
    public void show(int ld) {
        this.ld = ld;
        // Cleared on each show, so a reward from an earlier ad cannot count for a later one that
        // was closed without a reward.
        rewarded = false;
        isShowing = true;
        rewardedAd.showAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        rewarded = true;
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        isShowing = false;
        if(rewarded){
            AdSDK.rewardedClosed(ld);
        }
        load();
    }
}
