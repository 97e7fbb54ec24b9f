// Stand-in for the native game (libMyGame.so): a Robolectric shadow of AdSDK that takes its native calls and logs them.
package com.game.ad;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AdSDK.class)
public class ShadowAdSDK {
    @Implementation
    protected static void rewardedClosed(int ld) {
        Log.d("MyGame", "rewardedClosed " + ld);
    }
}
