/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): the callbacks of a rewarded ad. A show
 * runs onAdDisplayed, onRewardedVideoStarted, onRewardedVideoCompleted, onUserRewarded and then
 * onAdHidden.
 */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {

    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
