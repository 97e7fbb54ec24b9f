// Stand-in for the reward that AppLovin MAX grants after a rewarded ad.
package com.applovin.mediation;

public interface MaxReward {
}
