/*
 * Wraps a Google Play Billing client used to buy and check the no-ads subscriptions for
 * AppActivity. init builds mBillingClient with purchasesUpdatedListener and hands a b_2 callback
 * to mBillingClient.f. That callback calls initAdState on the activity whatever the result code,
 * and its disconnect handler calls init again with the stored activity. buyItem requests
 * SkuDetails for one SKU and launches a purchase with each detail returned. Finished purchases
 * come back through the listener to handlePurchase, which calls noAdBuySuccessCallFunc for the
 * subscription ids it knows. Every method that touches mBillingClient needs init to have run
 * first, since the client is only assigned there.
 */
package com.game.billing;

import android.util.Log;

import androidx.annotation.NonNull;

import b.b_2;
import b.f_2;
import b.g_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e;
import com.game.blockslidergame.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class BillingSDK {

    private  a_2 mBillingClient;
    private static String TAG = "===BillingSDK: ";

    private static BillingSDK instance;
    private AppActivity activity;

    /**
     * Lazily creates the singleton on first call. It does not run init, so mBillingClient stays
     * null until init is called.
     */
    public static BillingSDK getInstance(){
        if(instance == null){
            instance = new BillingSDK();
        }
        return instance;
    }

    private f_2 purchasesUpdatedListener =
            new f_2() {
                @Override
                public void a(d_2 billingResult, List<Purchase> purchases) {
                    Log.d(TAG, "onPurchasesUpdated: responseCode=" + billingResult.a());

                    // Purchases are handled only when the result code is 0 and the list is
                    // non-null. Any other result is dropped after logging.
                    if( billingResult.a() == 0 && purchases != null)
                    {
                        for (Purchase purchase : purchases)
                        {
                            handlePurchase(purchase);
                        }
                    }
                    else
                    {
                        billingResult.a();
                    }
                }
            };
    /**
     * The result is only logged.
     */
    public void queryPurchases(String skuType){
        Purchase.a_2 result = mBillingClient.d(skuType);
        Log.d(TAG, "queryPurchases: code= " + result.c()  + " "  + result.b().toString());
    }
    /**
     * The query covers just this SKU, and one purchase flow is launched per SkuDetails entry that
     * comes back.
     */
    public void buyItem(String sku, String skuType){
        Log.d(TAG, "buyItem: " + sku + "  " + skuType);
        List<String> skuList = new ArrayList<> ();
        skuList.add(sku);
        e.a_2 params = e.c();
        params.b( skuList ).c( skuType );

        mBillingClient.e(params.a(),
                new g_2() {
                    @Override
                    public void a(d_2 billingResult,
                                                                         List<SkuDetails> skuDetailsList) {
                        Log.d(TAG, "onSkuDetailsResponse: 1 code = " + billingResult.a() + billingResult.toString());

                        // A null list ends the callback without starting a flow.
                        if (skuDetailsList == null) {
                            return;
                        }
                        Log.d(TAG, "onSkuDetailsResponse: size = " + skuDetailsList.size());
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            Log.d(TAG, "onSkuDetailsResponse: " + skuDetailsList.get(i).toString());
                            // Process the result.
                            SkuDetails skuDetails = skuDetailsList.get(i);


                            c_2 billingFlowParams = c_2
                                    .b()
                                    .b(skuDetails)
                                    .a();

                            // Launches with the activity stored by init. The response code is only
                            // logged; the purchase outcome arrives later through
                            // purchasesUpdatedListener.
                            int responseCode = mBillingClient.b( activity, billingFlowParams).a();  //Purchase

                            Log.d(TAG, "onSkuDetailsResponse: responseCode = %d"+ responseCode);
                        }
                    }
                }
        );
    }

    /**
     * Each product id in purchase.e() is compared to the three no-ads subscription ids, and all
     * three lead to the same callback. A purchase holding two matching ids would call
     * noAdBuySuccessCallFunc twice, and unknown ids are ignored.
     */
    void handlePurchase(Purchase purchase) {
        Log.d(TAG, "onPurchasesUpdated: purchase= " + purchase.a());
        for(int i = 0;i<purchase.e().size();++i)
        {
            String proId = purchase.e().get( i );
            if(proId.equals("subs_noad_one_month")){
                Log.d(TAG, "onPurchasesUpdated: 1 month ok ...");
                activity.noAdBuySuccessCallFunc();
            }
            if(proId.equals("subs_noad_six_month")){
                Log.d(TAG, "onPurchasesUpdated: 6 month ok ...");
                activity.noAdBuySuccessCallFunc();
            }
            if(proId.equals("subs_noad_one_year")){
                Log.d(TAG, "onPurchasesUpdated: 12 month ok ...");
                activity.noAdBuySuccessCallFunc();
            }
        }
    }

    public void querySkuList(String skuType){
        ArrayList<String> skuList = new ArrayList<> ();
        e.a_2 params = e.c();
        params.b( skuList ).c( skuType );
        mBillingClient.e(params.a(),
                new g_2() {
                    @Override
                    public void a(d_2 billingResult,
                                                                         List<SkuDetails> skuDetailsList) {
                        if (skuDetailsList == null) {
                            return;
                        }
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                        }
                    }
                }
        );
    }

   /**
    * Sets instance to the singleton and activity on this object; these are the same object when it
    * is called as getInstance().init. The stored activity is reused by buyItem and by reconnects.
    */
   public void init(@NonNull AppActivity appActivity){
        Log.d(TAG, "init: ");

        instance = BillingSDK.getInstance();
        activity = appActivity;

        instance.mBillingClient = a_2
                .c(appActivity)
                .c(purchasesUpdatedListener)
                .b()
                .a();

        instance.mBillingClient.f(new b_2() {
            @Override
            public void a(d_2 billingResult) {
                // Result code 0 only adds a log. initAdState below runs on every setup result, so
                // the no-ads flag is re-evaluated even when setup fails.
                if (billingResult.a() == 0) {
                    // The billing client is ready. You can query purchases here.
                    Log.d(TAG, "onBillingSetupFinished: ");
                }
                appActivity.initAdState();
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Reconnect by initialising the billing client again.
                Log.d(TAG, "onBillingServiceDisconnected: ");
                try{
                    // Rebuilds the client from scratch with the stored activity. Any exception
                    // from the rebuild is logged and swallowed.
                    init(instance.activity);
                }catch (Exception e){
                    Log.d(TAG, "onBillingServiceDisconnected: " + e.toString());
                }

            }
        });


    }
    /**
     * Returns false when mBillingClient.a() is false or the list from
     * mBillingClient.d(skuType).b() is null. Otherwise it returns true if any product id of any
     * purchase equals skuId; for example, purchases with ids [x] and [y, skuId] give true.
     */
    public  boolean isItemOwned(String skuId, String skuType){
        if( !mBillingClient.a() )
        {
            return false;
        }
        List<Purchase> purchases = mBillingClient.d(skuType).b();
        if( purchases == null )
        {
            return false;
        }
        boolean bBought = false;
        for(Purchase pch:purchases)
        {
            for( int i=0;i<pch.e().size();++i )
            {
                String prdId = pch.e().get( i );
                if( prdId.equals( skuId ) )
                {
                    bBought = true;
                }
            }
        }
        return bBought;

    }

}
