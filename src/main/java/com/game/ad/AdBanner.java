/*
 * Wraps a MAX banner view that sits full width and 50 dp tall at the bottom of the activity's
 * frame layout, and starts hidden. show makes it visible and requests a new ad on every call. hide
 * only sets it GONE. Paid impressions reach AdSDK through AdBase.
 */
package com.game.ad;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.game.blockslidergame.AppActivity;
import com.game.blockslidergame.R;

public class AdBanner extends AdBase {
    private final MaxAdView adView;

    AdBanner(AppActivity appActivity){
        adView = new MaxAdView(appActivity.getString(R.string.banner_ad_unit_id), appActivity);
        adView.setRevenueListener(this);
        adView.setVisibility(View.GONE);
        // Density turns dp into pixels: at a density of 2.0 the bar is 100 px tall.
        int height = (int)(50 * appActivity.getResources().getDisplayMetrics().density);
        appActivity.getFrameLayOut().addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
    }

    @Override
    public void load() {
        adView.loadAd();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void show(int ld) {
        adView.setVisibility(View.VISIBLE);
        load();
    }

    public void hide(){
        adView.setVisibility(View.GONE);
    }
}
