// Stand-in for AppLovin MAX's full-screen ad listener: the members the app calls.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdHidden(MaxAd ad);
}
