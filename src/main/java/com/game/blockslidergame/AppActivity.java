/*
 * Hosts the Cocos2d-x game and exposes static, mostly synchronized entry points for ads, billing,
 * leaderboards, sharing, localized text and analytics. All of them reach the activity through the
 * static instance set in onCreate. onCreate sets up Firebase, the revenue-cache preferences and
 * Umeng, then inits starts AdSDK and BillingSDK. Billing setup ends in initAdState, which sets
 * noAdOwned from the one-month no-ads subscription, and a completed purchase sets it through
 * noAdBuySuccessCallFunc. Ad revenue flows from AdSDK into onAdRevenuePaid_Applovin, which sends
 * per-impression bundles and feeds taichi's running total. Leaderboard calls use the last Google
 * sign-in and fall back to silent, then interactive, sign-in.
 */
package com.game.blockslidergame;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.facebook.appevents.g_2;
import com.game.ad.AdSDK;
import com.game.billing.BillingSDK;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

import u8.a_2;

public class AppActivity extends Cocos2dxActivity {
    private FirebaseAnalytics mFirebaseAnalytics  ;

    private static final String TAG = "===AppActivity";
    /**
     * Request code sent with the leaderboard intent; onActivityResult does not check for it.
     */
    private static final int RC_LEADERBOARD_UI = 9004;
    /**
     * Request code for the interactive sign-in started in startSignInIntent and matched in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 7;
    Intent serviceIntent; //保存服务的intent
    /**
     * Set in onCreate only when the activity is the task root. Every static method here
     * dereferences it, so they need onCreate to have run.
     */
    public static AppActivity instance = null;

    /**
     * Delay in seconds before the game-over interstitial; showGameOverAd sets it to 0.5.
     */
    public static float delay;
    /**
     * Raised from 0 to 1 on the first onResume and left there afterward.
     */
    int loginTime = 0;
    /**
     * When true, showBanner and AdSDK.showInterstitial do nothing; the rewarded path does not
     * check it. It is set by initAdState and noAdBuySuccessCallFunc.
     */
    public boolean noAdOwned = false;


    g_2 facebookLogger;



    /**
     * Locks AppActivity.class and asks BillingSDK, so it needs BillingSDK.init to have run. The
     * result is only logged here before being returned.
     */
    public static synchronized boolean isItemOwned(String skuId, String skuType){
        boolean output = BillingSDK.getInstance().isItemOwned(skuId, skuType);
        if(output){
            Log.d(TAG, "isItemOwned: true");
        }else{
            Log.d(TAG, "isItemOwned: false");
        }

        return output;
    }

    public static synchronized void buyItem(String skuId, String skuType){
        BillingSDK.getInstance().buyItem(skuId,skuType);
    }
    /**
     * These three getters read instance through getinstance, so they need onCreate to have run.
     */
    public static synchronized String getIdfa(){
        Context context = AppActivity.getinstance();
        return a_2.d().c(context);
    }

    public static synchronized String getAppVersionName(){
        Context context = AppActivity.getinstance();
        return a_2.d().a(context);
    }

    public static synchronized String getDeviceID() {
        Context context = AppActivity.getinstance();
        return a_2.d().b(context);
    }

    /**
     * showBackgroundAd, showLoadingAd and showPauseAd all route through AdSDK.showInterstitial, so
     * each is subject to the no-ads flag and the shared 3-second cooldown.
     */
    public static synchronized void showBackgroundAd() {
        Log.d(TAG, "showBackgroundAd: ");

        AdSDK.showInterstitial(0);
    }

    /**
     * Posts the event onto the UI thread, so the call returns before MobclickAgent.onEvent runs.
     */
    public static void logUmengEvent( String eventName ) {
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "logUmengEvent: "  + eventName);
                MobclickAgent.onEvent(getinstance(), eventName);
            }
        });

    }

    public static FirebaseAnalytics getFirebaseAnalytics(){
        return instance.mFirebaseAnalytics;
    }

    public static void showBanner(){
        if(instance.noAdOwned){
            return;
        }
        AdSDK.showBanner(0);
    }

    public static synchronized void showLoadingAd(){

        Log.d(TAG, "showLoadingAd: ");

        AdSDK.showInterstitial(0);

        }

    /**
     * Example: a shareText of "Got $$$$ coins!" and coins 50 give "Got 50 coins!", followed by two
     * spaces and the store page link built from the package name. If the text cannot be read, the
     * message is the two spaces and the link.
     */
    public static synchronized void share(int coins){
            String shareStr = getinstance().readTextFromJson("shareText");
            String text = shareStr.replace("$$$$", coins+"");

            text = text+ "  "  +"https://play.google.com/store/apps/details?id=" + getinstance().getPackageName();



            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            getinstance().startActivity(Intent.createChooser(sendIntent, ""));

    }

    public static AppActivity getinstance()
    {
        return instance;
    }
    /**
     * adSdkReady turns true only once loadAllAds has run initSDKs on the UI thread; until then
     * this returns false.
     */
    public static synchronized boolean isAdSdkReady(){
        if(instance.adSdkReady){
            Log.d(TAG, "isAdSdkReady: true");
        }else {
            Log.d(TAG, "isAdSdkReady: false");
        }
        return instance.adSdkReady;
    }


    /**
     * Opens the board only when a Google account is already signed in. Otherwise it starts
     * sign-in, and the board must be requested again after sign-in completes.
     */
    public static synchronized void showLeaderBoard()
    {
        Log.d(TAG, "===== java showLeaderBoard()");

        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(AppActivity.getinstance());
        if (signedInAccount != null) {


            Games.getLeaderboardsClient(AppActivity.getinstance(), signedInAccount )
                    .getLeaderboardIntent(AppActivity.getinstance().getString( R.string.leaderboard_id) )
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            AppActivity.getinstance().startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        }
        else
        {   Log.d(TAG, "showLeaderBoard: signedInAccount is null");
            instance.signInSilently();
        }
    }
    /**
     * Without a signed-in account, the score is logged and dropped, not queued.
     */
    public static synchronized void submitScoreToLeaderBoard( int score )
    {
        Log.d(TAG, "=== submitScoreToLeaderBoards()" + score );
        if(instance == null){
            return ;
        }
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(AppActivity.getinstance());
        if (signedInAccount != null)
        {
            Games.getLeaderboardsClient(AppActivity.getinstance(), signedInAccount )
                    .submitScore(AppActivity.getinstance().getString(R.string.leaderboard_id), score);
        }
        else
        {   Log.d(TAG, "submitScoreToLeaderBoards: signedInAccount is null");
        }
    }
    /**
     * Tries sign-in without UI first and falls back to startSignInIntent when that task fails.
     */
    private void signInSilently()
    {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            Log.d(TAG, "===login success===");
                            GoogleSignInAccount signedInAccount = task.getResult();
                        }
                        else
                        {
                            // Player will need to sign-in explicitly using via UI.
                            Log.d(TAG, "===login failed===");
                            startSignInIntent();
                        }
                    }
                });
    }
    private void startSignInIntent()
    {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
    }
    /**
     * Both are created in onCreate and used by taichi to keep the unsent revenue total under the
     * key TaichiTroasCache.
     */
    private SharedPreferences taichiPref;
    private SharedPreferences.Editor taichiSharedPreferencesEditor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // A non-root instance returns here, before instance or any SDK is set up, so none of the
        // later steps run for it.
        if (!isTaskRoot())
            return;//only one app process. 避免出现多个应用程序进程
        instance = this;

        facebookLogger = g_2.h(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        taichiPref = getApplicationContext().getSharedPreferences("TaichiTroasCache", Context.MODE_PRIVATE);
        taichiSharedPreferencesEditor = taichiPref.edit();

        // preInit comes before init, with the same app key and channel.
        UMConfigure.preInit(this, getString(R.string.um_app_key), "Google" );
        UMConfigure.init(this, getString(R.string.um_app_key), "Google", 1, "");



        inits();


    }
    public ResizeLayout getFrameLayOut(){
        return mFrameLayout;
    }
    /**
     * If BillingSDK.init throws, initAdState is called directly so the no-ads check still runs. On
     * the normal path, it is called from the billing setup callback instead.
     */
    private void inits() {
        Log.d(TAG, "inits: ");
        AdSDK.init(this);
        try {
            BillingSDK.getInstance().init(this);
        }catch (Exception e){
            Log.d(TAG, "BillingSDK init exception");
            initAdState();
        }
    }
    public boolean adSdkReady = false;
    /**
     * Only the one-month subscription id is checked here. Any exception leaves noAdOwned
     * unchanged.
     */
    public void initAdState(){
        try {
            noAdOwned = AppActivity.isItemOwned("subs_noad_one_month", "subs");
        }catch (Exception e){
        }
    }

    /**
     * Called by BillingSDK.handlePurchase for each matching subscription id. The flag stays true
     * until initAdState sets it again, and the banner is hidden at once.
     */
    public void noAdBuySuccessCallFunc(){

        noAdOwned = true;
        AdSDK.hideBanner();
    }
    /**
     * Runs initSDKs on the UI thread; its only effect is to set adSdkReady.
     */
    public static void loadAllAds(){
        Log.d(TAG, "loadAllAds: ");
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppActivity.instance.initSDKs();
            }
        });
    }
    public static void loadAllAdsNoLoading(){
    }
    /**
     * Rewarded ads are not checked against noAdOwned.
     */
    public static synchronized void showRewarded(){
        Log.d(TAG, "showRewarded: ");
        AdSDK.showRewarded(0);
    }

    private void initSDKs(){
        Log.d(TAG, "initSDKs: ");
        adSdkReady = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        googleApiAvailability.isGooglePlayServicesAvailable(getBaseContext());
        if(loginTime <= 0){
            loginTime++;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    public static synchronized void showPauseAd() {
        Log.d(TAG, "showPauseAd: ");
        AdSDK.showInterstitial(0);
    }

    public static synchronized void showGameOverAd()
    {
        Log.d(TAG, "showGameOverAd: ");

        AppActivity.delay = 0.5f;
        // Any exception from posting the runnable is swallowed.
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Random random = new Random();

                    // Example: delay 0.5 gives dl = (int)(1000.0f * 0.5) = 500, so the
                    // interstitial request runs 500 ms later. The Handler is created inside the
                    // UI-thread runnable, so the delayed call also runs on the UI thread.
                    int dl = (int)(1000.0f*AppActivity.delay);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        AdSDK.showInterstitial(0);
                        }
                    }, dl);

                }
            });
        }catch (Exception e){
        }






    }

    /**
     * Builds one bundle from the MAX ad (network, format, unit id and revenue in USD). It passes
     * that same bundle to mFirebaseAnalytics.a under three event names, then adds the revenue to
     * the running total in taichi.
     */
    public void onAdRevenuePaid_Applovin( MaxAd ad )
    {
        double revenue = ad.getRevenue();
        Bundle revenueParams = new Bundle();
        revenueParams.putString( "ad_platform", "appLovin" );
        revenueParams.putString( "ad_source", ad.getNetworkName() );
        revenueParams.putString( "ad_format", ad.getFormat().getDisplayName() );
        revenueParams.putString( "ad_unit_name", ad.getAdUnitId() );
        revenueParams.putDouble( "value", revenue );
        revenueParams.putString( "currency", "USD" );

        Log.d(TAG, "onAdRevenuePaid_Applovin: " + ad.getNetworkName());
        Log.d(TAG, "onAdRevenuePaid_Applovin: log AD_IMPRESSION");
        mFirebaseAnalytics.a( "ad_impression", revenueParams );

        mFirebaseAnalytics.a("Ad_Impression_Revenue", revenueParams );
        mFirebaseAnalytics.a( "Ls_Ad_Impression_Test", revenueParams);


        taichi(revenue);
    }

    /**
     * Adds impressionRevenue to the stored float total. Once the total reaches 0.01 it is sent
     * under Total_Ads_Revenue_001 and the cache is reset to 0; otherwise the new total is stored.
     * Example: stored 0.004 plus 0.003 gives 0.007, which is stored; a later 0.005 makes 0.012,
     * which is sent, and the cache is reset.
     */
    private void taichi(double impressionRevenue){
        float currentTaichiTroasCache = taichiPref.getFloat("TaichiTroasCache", 0);
        float previousTaichiTroasCache = currentTaichiTroasCache;
        // The compound assignment narrows the double sum back to float, so the total keeps only
        // float precision.
        currentTaichiTroasCache += impressionRevenue;

        Log.d(TAG, "taichi: currentTaichiTroasCache=" + currentTaichiTroasCache + ", currentImpressionRevenue=" + impressionRevenue + ", previousTaichiTroasCache=" + previousTaichiTroasCache);

        if ( currentTaichiTroasCache >= 0.01){
            Bundle revenueParams=new Bundle();
            revenueParams.putDouble( "value", currentTaichiTroasCache );
            revenueParams.putString( "currency", "USD" );
            mFirebaseAnalytics.a("Total_Ads_Revenue_001", revenueParams);
            taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", 0);
        }else {
            taichiSharedPreferencesEditor.putFloat("TaichiTroasCache", currentTaichiTroasCache);
        }
        // commit writes synchronously, so the new total is saved before the method returns.
        taichiSharedPreferencesEditor.commit();
    }
    public void initAdJust(){
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only sign-in results are handled here, and exceptions while reading the result are
        // swallowed.
        if (requestCode == RC_SIGN_IN)
        {
            try{
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess())
                {
                    // The signed in account is stored in the result.
                    GoogleSignInAccount signedInAccount = result.getSignInAccount();
                }
                else
                {
                    String message = result.getStatus().getStatusMessage();
                }
            }catch (Exception e1)
            {

            }
        }
    }

    /**
     * Reads and parses the whole language.json asset on every call. Any encoding, I/O or JSON
     * error is printed and yields an empty string.
     */
    private String readTextFromJson(String nm){
        String text ="";
        try {
            InputStreamReader is = new InputStreamReader(getAssets().open("language.json"), "UTF-8");
            BufferedReader reader = new BufferedReader(is);
            StringBuilder result = new StringBuilder();
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } finally {
                // Closing both in finally releases the asset stream even when reading fails.
                is.close();
                reader.close();
            }
            JSONObject jsonObject = new JSONObject(result.toString());
            text = getTextFromJsonObj(jsonObject, nm);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text;
    }
    /**
     * Picks the object for the device's language code, falling back to the en object, then returns
     * the entry nm. Example: language fr with no fr key reads en. A missing nm key throws
     * JSONException, which readTextFromJson turns into an empty string.
     */
    private String getTextFromJsonObj( JSONObject jo, String nm ) throws JSONException
    {
        String l = Locale.getDefault().getLanguage();
        jo = jo.has(l) ? jo.getJSONObject(l) : jo.getJSONObject("en");
        return jo.getString(nm);
    }
    /**
     * Static, synchronized access to readTextFromJson for callers without an activity reference.
     */
    public static synchronized String getText(String nm){
        return getinstance().readTextFromJson(nm);
    }

}
