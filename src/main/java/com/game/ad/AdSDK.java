/*
 * Keeps one process-wide set of AppLovin MAX ad objects (banner, interstitial and rewarded) behind
 * static calls that show, hide and query ads. init must run first, because every other method
 * dereferences instance. init creates the singleton and starts the AppLovin SDK, and loads the
 * interstitial and rewarded ads once the SDK reports it is initialized. Interstitial and rewarded
 * shows share lastShowTime, so a 3-second cooldown follows either one. Show calls are posted to
 * the activity's UI thread, and ad revenue events are handed back to the activity.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.game.blockslidergame.AppActivity;

import java.util.Calendar;

public class AdSDK {

    public AppActivity appActivity;
    public static AdSDK instance;
    private AdBase banner,interstitial,rewarded;
    private static final String TAG = "===AdSDK: ";
    /**
     * Epoch milliseconds of the last accepted interstitial or rewarded show. It starts at 0, so
     * the first interstitial is never blocked by the cooldown.
     */
    static long lastShowTime;
    /**
     * Cooldown in seconds, compared as adCd * 1000 against the millisecond gap since lastShowTime.
     */
    int adCd = 3;
    private Handler handler = new Handler();

    static{
        // Loads the native library when the class is first used, so the native rewardedClosed can
        // be linked.
        System.loadLibrary("MyGame"); //libMyGame.so
    }

    AdSDK(){
    }

    public static void init(final AppActivity appActivity){
        if(instance != null){
            return;
        }
        instance = new AdSDK();
        instance.appActivity = appActivity;

        AppLovinSdk.getInstance( appActivity ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( appActivity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                instance.interstitial.load();
                instance.rewarded.load();
            }
        } );

        instance.banner = new AdBanner(appActivity);
        instance.interstitial = new AdInterstitial(appActivity);
        instance.rewarded = new AdRewarded(appActivity);
    }

    public static boolean loadingIsReady(){
        return instance.interstitial.isReady();
    }

    /**
     * Skips the noAdOwned check, the cooldown and the lastShowTime update. It shows only when the
     * interstitial reports ready.
     */
    public static void showLoading(int ld){
        Log.d(TAG, "showLoading: ");
        if(!loadingIsReady()){
            return;
        }
        instance.interstitial.show(ld);
    }
    public static void showInterstitial(int ld){
        if (instance.appActivity.noAdOwned){  //插屏单独判断是否买了去广
            return;
        }

        // Example: lastShowTime 10,000 and now 12,500 give a gap of 2,500 ms, which is not above
        // 3,000, so the call returns without showing.
        if(Calendar.getInstance().getTimeInMillis() - lastShowTime <= instance.adCd * 1000){
            return;
        }

        if( !isInterstitialReady() ){
            return;
        }



        AdBase ad = null;
        if(instance.interstitial.isReady()){
            ad = instance.interstitial;
        }


        if(ad == null){
            return;
        }
        // The timestamp is taken before the UI-thread post, so the cooldown starts at the request.
        // A second call within 3 s is rejected even if the first ad has not appeared yet.
        lastShowTime = Calendar.getInstance().getTimeInMillis();
        final AdBase ad2 = ad;

        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ad2.show(ld);
            }
        });
    }

    public static void showRewarded(int ld){
        if(!instance.rewarded.isReady()){
            return;
        }
        // Also starts the shared cooldown, so interstitials are blocked for 3 s after a rewarded
        // show.
        lastShowTime = Calendar.getInstance().getTimeInMillis();
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.rewarded.show(ld);
            }
        });
    };

    public static void showBanner(int ld){
        if (instance.appActivity.noAdOwned){
            return;
        }
        instance.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.banner.show(ld);
            }
        });
    }
    public static void hideBanner(){
        ((AdBanner)instance.banner).hide();
    }
    /**
     * Holds the class lock like the synchronized methods. Returns true while the shared cooldown
     * runs or AdInterstitial.isCding() reports true, which needs interstitial to be the
     * AdInterstitial created in init.
     */
    public static boolean isInterstitialCding(){
        synchronized (AdSDK.class){
            if( (Calendar.getInstance().getTimeInMillis() - lastShowTime) <= instance.adCd * 1000 ){
                return true;
            }
            if(((AdInterstitial)instance.interstitial).isCding()){
                return true;
            }
            return false;
        }
    }
    /**
     * Unlike isInterstitialCding, this ignores AdInterstitial.isCding(), but it also returns false
     * while the interstitial's isShowing flag is set.
     */
    public static synchronized boolean isInterstitialReady(){
        if( (Calendar.getInstance().getTimeInMillis() - lastShowTime) <= instance.adCd * 1000   ){
            return false;
        }
        if(instance.interstitial.isShowing){
            return false;
        }
        return instance.interstitial.isReady();
    }
    public static synchronized boolean isRewardedReady(){
        return instance.rewarded.isReady();
    }
    /**
     * Implemented in the library loaded by the static block.
     */
    public static native void rewardedClosed(int ld);



    public static void switchGroup(int vc){
        Log.d(TAG, "tradpluslog switchGroup: " + vc);
    }


    public static void onAdRevenuePaid_Applovin( MaxAd ad )
    {
        instance.appActivity.onAdRevenuePaid_Applovin( ad );
    }
}
