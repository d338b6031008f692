/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): a rewarded ad, one instance per ad unit.
 * loadAd succeeds at once with a blank ad; showAd runs onAdDisplayed, the video callbacks,
 * onUserRewarded (a reward of 1) and then onAdHidden, all posted to the main looper.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.StandInAds;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends StandInFullscreenAd {

    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    /** The rewarded ad of {@code adUnitId}; the same instance until it is destroyed. */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        synchronized (INSTANCES) {
            MaxRewardedAd ad = INSTANCES.get(adUnitId);
            if (ad == null || ad.isDestroyed()) {
                // The activity is ignored here, as in the interstitial stub.
                ad = new MaxRewardedAd(adUnitId);
                INSTANCES.put(adUnitId, ad);
            }
            return ad;
        }
    }

    public void setListener(MaxRewardedAdListener listener) {
        setListenerInternal(listener);
    }

    @Override
    void onShown(MaxAd ad) {
        MaxAdListener current = listener();
        if (current instanceof MaxRewardedAdListener) {
            MaxRewardedAdListener rewarded = (MaxRewardedAdListener) current;
            rewarded.onRewardedVideoStarted(ad);
            rewarded.onRewardedVideoCompleted(ad);
            // The reward is always an empty label and an amount of 1, whereas the SDK's reward
            // comes from the ad unit's settings.
            rewarded.onUserRewarded(ad, StandInAds.reward("", 1));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        synchronized (INSTANCES) {
            if (INSTANCES.get(getAdUnitId()) == this) {
                INSTANCES.remove(getAdUnitId());
            }
        }
    }
}
