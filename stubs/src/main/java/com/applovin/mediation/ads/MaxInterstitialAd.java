/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): an interstitial ad. loadAd succeeds at
 * once with a blank ad (onAdLoaded posted to the main looper), isReady is then true, and showAd
 * runs onAdDisplayed then onAdHidden; see StandInFullscreenAd.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd extends StandInFullscreenAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        // The activity is unused in this stub, unlike the SDK, where the ad is shown over it.
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        setListenerInternal(listener);
    }
}
