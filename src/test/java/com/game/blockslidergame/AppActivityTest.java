/*
 * Robolectric tests of AppActivity's static entry points against the stubs: startup, no-ads
 * purchases, sharing, localized texts, analytics logging, ad revenue bookkeeping, device info and
 * leaderboard sign-in. Setup clears AdSDK.instance and the billing stub's payment flag and
 * purchases, sets the default locale to English, builds a fresh activity and signs the stub
 * account out. This keeps purchase, sign-in and ad state from leaking between tests. Results are
 * read back from the activity, the intents it started, shared preferences and lines logged under
 * fixed tags.
 */
package com.game.blockslidergame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.a_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.game.ad.AdSDK;
import com.game.billing.BillingSDK;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        AdSDK.instance = null;
        a_2.reset();
        // Fixed to English so that text checks get the default strings;
        // textsFollowTheDeviceLanguage sets other locales itself.
        Locale.setDefault(Locale.ENGLISH);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Clears the stub's remembered account, which is static and would otherwise survive from
        // an earlier test.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void startsThroughTheEngineActivity() {
        assertSame(activity, AppActivity.instance);
        assertSame(activity.getFrameLayOut(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The only child at start is the banner that AdBanner adds.
        assertEquals(1, activity.getFrameLayOut().getChildCount());
        assertTrue(AdSDK.loadingIsReady());
        assertTrue(AdSDK.isRewardedReady());
        // The billing stub reports setup through a posted callback, so this line shows that the
        // callback ran during setup().
        assertTrue(logs("===BillingSDK: ").contains("onBillingSetupFinished: "));
        assertEquals(List.of("preInit umeng_app_key_placeholder Google", "init umeng_app_key_placeholder Google 1"),
                logs("UMConfigure"));
    }

    @Test
    public void buyingNoAdsTurnsAdsOff() {
        // The stub user does not pay yet, so the stub reports code 1 and nothing becomes owned.
        AppActivity.buyItem("subs_noad_one_month", "subs");
        assertFalse(activity.noAdOwned);
        assertFalse(AppActivity.isItemOwned("subs_noad_one_month", "subs"));

        AppActivity.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        // From here the stub records each purchase and reports it with code 0, and the banner
        // shown just before must be hidden.
        a_2.userPays(true);
        AppActivity.buyItem("subs_noad_six_month", "subs");
        assertTrue(activity.noAdOwned);
        assertEquals(View.GONE, activity.getFrameLayOut().getChildAt(0).getVisibility());
    }

    @Test
    public void ownershipIsReadAtStart() {
        a_2.userPays(true);
        AppActivity.buyItem("subs_noad_one_year", "subs");
        assertTrue(AppActivity.isItemOwned("subs_noad_one_year", "subs"));
        // Ownership depends on the type: the same product under inapp is not owned.
        assertFalse(AppActivity.isItemOwned("subs_noad_one_year", "inapp"));
        assertFalse(AppActivity.isItemOwned("subs_noad_one_month", "subs"));
        BillingSDK.getInstance().queryPurchases("subs");
        List<String> billingLogs = logs("===BillingSDK: ");
        // The logged list prints each Purchase with the default toString, which starts with its
        // class name.
        assertTrue(billingLogs.get(billingLogs.size() - 1).startsWith("queryPurchases: code= 0 [com.android"));

        AppActivity.buyItem("subs_noad_one_month", "subs");
        // The stub's purchases are static, so a second activity reads the earlier buys at start
        // and sets noAdOwned.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertTrue(second.noAdOwned);
    }

    @Test
    public void shareSendsTheCoinsAndStoreLink() {
        // 120 takes the place of $$$$ in the shareText string, and the store link is appended
        // after two spaces.
        AppActivity.share(120);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("I got 120 coins in this game! Can you beat me?  "
                + "https://play.google.com/store/apps/details?id=com.game.blockslidergame",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void textsFollowTheDeviceLanguage() {
        Locale.setDefault(Locale.FRENCH);
        assertTrue(AppActivity.getText("shareText").startsWith("J'ai gagné $$$$"));
        Locale.setDefault(Locale.GERMAN);
        // German has no translation, so the English text is used.
        assertTrue(AppActivity.getText("shareText").startsWith("I got $$$$"));
    }

    @Test
    public void umengEventsAreLogged() {
        AppActivity.logUmengEvent("level_win");
        assertEquals(List.of("level_win"), logs("MobclickAgent"));
        // The activity hands out the same FirebaseAnalytics instance that getInstance gives for
        // it.
        assertSame(FirebaseAnalytics.getInstance(activity), AppActivity.getFirebaseAnalytics());
    }

    @Test
    public void adRevenueIsLoggedAndTotalledFromOneCent() {
        AdSDK.onAdRevenuePaid_Applovin(new MaxAd(MaxAdFormat.INTERSTITIAL, "unit", 0.006));
        List<String> events = logs("FirebaseAnalytics");
        assertEquals(3, events.size());
        assertTrue(events.get(0).startsWith("ad_impression"));
        assertTrue(events.get(0).contains("value=0.006"));
        assertTrue(events.get(1).startsWith("Ad_Impression_Revenue"));
        assertTrue(events.get(2).startsWith("Ls_Ad_Impression_Test"));
        // Below 0.01 the running total of 0.006 is kept in shared preferences.
        assertEquals(0.006f, activity.getSharedPreferences("TaichiTroasCache", 0).getFloat("TaichiTroasCache", -1), 1e-6);

        // 0.006 + 0.005 = 0.011 reaches 0.01, so four more events are logged (3 + 4 = 7), the last
        // being Total_Ads_Revenue_001, and the stored total goes back to 0.
        AdSDK.onAdRevenuePaid_Applovin(new MaxAd(MaxAdFormat.INTERSTITIAL, "unit", 0.005));
        events = logs("FirebaseAnalytics");
        assertEquals(7, events.size());
        assertTrue(events.get(6).startsWith("Total_Ads_Revenue_001"));
        assertEquals(0f, activity.getSharedPreferences("TaichiTroasCache", 0).getFloat("TaichiTroasCache", -1), 0);
    }

    @Test
    public void deviceInfoComesFromTheDevice() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        assertEquals("2.2.4", AppActivity.getAppVersionName());
        assertEquals("device-1", AppActivity.getDeviceID());
        String idfa = AppActivity.getIdfa();
        assertEquals(36, idfa.length());
        assertEquals(idfa, AppActivity.getIdfa());
    }

    @Test
    public void leaderboardAfterSigningIn() {
        AppActivity.showLeaderBoard();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // With nobody signed in, showing the board first starts the sign-in screen with request
        // code 7.
        assertEquals(7, signIn.requestCode);
        // Returning an email in the result makes the stub sign that account in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(GoogleSignInAccount.EXTRA, "player@example.com"));

        AppActivity.submitScoreToLeaderBoard(50);
        // The lower second score does not replace the first, so the board is shown with the best
        // score, 50.
        AppActivity.submitScoreToLeaderBoard(30);
        AppActivity.showLeaderBoard();
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9004, board.requestCode);
        assertEquals("leaderboard_placeholder", board.intent.getStringExtra("leaderboardId"));
        assertEquals(50, board.intent.getLongExtra("bestScore", 0));
    }

    @Test
    public void leaderboardWithoutSignIn() {
        // Submitting a score while nobody is signed in must not throw.
        AppActivity.submitScoreToLeaderBoard(10);
        AppActivity.showLeaderBoard();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, signIn.requestCode);
        // A cancelled result carries no account, so the stub signs nobody in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }
}
