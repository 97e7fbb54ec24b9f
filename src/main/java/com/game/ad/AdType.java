/*
 * Integer codes for the four ad kinds: banner, interstitial, open ad and rewarded.
 */
package com.game.ad;

public class AdType {
    public static final int BANNER = 0;
    public static final int INTERSTITIAL = 1;
    public static final int OPENAD = 2;
    public static final int REWARDED = 3;
}
