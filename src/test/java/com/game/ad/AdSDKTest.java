/*
 * Robolectric tests of the ad layer, driven through AppActivity's static entry points and the stub
 * SDKs, which post their loads, impressions and closes on the main looper. Each test resets
 * AdSDK.instance and lastShowTime and builds a fresh activity. Paid impressions are counted by the
 * ad_impression lines logged under the FirebaseAnalytics tag. Posted work runs only when a test
 * idles the looper, so assertions before and after idle see different states.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.game.blockslidergame.AppActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {
    private AppActivity activity;

    @Before
    public void start() {
        // Reset before the activity is built, so state left by an earlier test does not carry
        // over.
        AdSDK.instance = null;
        AdSDK.lastShowTime = 0;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View banner() {
        // AdBanner adds its view to this layout, and the tests take the first child to be that
        // banner.
        return activity.getFrameLayOut().getChildAt(0);
    }

    private int revenueEvents() {
        return (int) ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.startsWith("ad_impression")).count();
    }

    @Test
    public void bannerShowsAndHides() {
        assertEquals(View.GONE, banner().getVisibility());
        AppActivity.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // One impression: show called load, and the revenue callback that load posted ran during
        // idle.
        assertEquals(1, revenueEvents());
        AdSDK.hideBanner();
        assertEquals(View.GONE, banner().getVisibility());

        activity.noAdOwned = true;
        AppActivity.showBanner();
        idle();
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void interstitialShowsThenReloads() {
        assertTrue(AdSDK.isInterstitialReady());
        assertTrue(AdSDK.loadingIsReady());
        AppActivity.showBackgroundAd();
        // Both report false at once: the stub cleared its ready flag on show, and the close that
        // reloads is still queued.
        assertFalse(AdSDK.isInterstitialReady());
        assertFalse(AdSDK.loadingIsReady());
        idle();
        assertEquals(1, revenueEvents());
        // The close that ran during idle stored closeTime, so the cooldown is now running.
        assertTrue(AdSDK.isInterstitialCding());
        assertTrue(AdSDK.loadingIsReady());
    }

    @Test
    public void gameOverAdWaitsHalfASecond() {
        AppActivity.showGameOverAd();
        // Nothing is paid by 499 ms and one impression is paid at 500 ms, so the ad waits exactly
        // half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, revenueEvents());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, revenueEvents());
    }

    @Test
    public void interstitialRules() {
        activity.noAdOwned = true;
        AppActivity.showPauseAd();
        idle();
        assertEquals(0, revenueEvents());

        activity.noAdOwned = false;
        // With a last show time of now, the loading ad is held back and nothing is paid.
        AdSDK.lastShowTime = System.currentTimeMillis();
        AppActivity.showLoadingAd();
        idle();
        assertEquals(0, revenueEvents());

        AdSDK.lastShowTime = 0;
        AppActivity.showLoadingAd();
        AdSDK.lastShowTime = 0;
        // The pause ad finds the interstitial not ready, because the first show has not been
        // idled, so only one impression is paid.
        AppActivity.showPauseAd();
        idle();
        assertEquals(1, revenueEvents());
    }

    @Test
    public void rewardedTellsTheGame() {
        assertTrue(AdSDK.isRewardedReady());
        AppActivity.showRewarded();
        assertFalse(AdSDK.isRewardedReady());
        idle();
        // The shadow of rewardedClosed logs this line, which shows that the rewarded ad was shown
        // with ld 0.
        assertEquals("rewardedClosed 0", ShadowLog.getLogsForTag("MyGame").get(0).msg);
        assertTrue(AdSDK.isRewardedReady());
    }

    @Test
    public void loadAllAdsMakesSdkReady() {
        assertFalse(AppActivity.isAdSdkReady());
        AppActivity.loadAllAds();
        assertTrue(AppActivity.isAdSdkReady());
    }
}
