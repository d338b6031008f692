/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): what the interstitial and the rewarded
 * ad share. No network: a load succeeds at once with a blank ad; a show "displays" it and hides
 * it again, after which the ad must be loaded anew. Every callback is posted to the main looper
 * and goes to the listener set at the time it runs. Not part of the real SDK's API.
 */
package com.applovin.mediation.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.StandInAds;

abstract class StandInFullscreenAd {

    private static final String TAG = "AppLovinStandIn";

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd loadedAd;
    private boolean loading;
    private boolean showing;
    private boolean destroyed;

    StandInFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    final MaxAdListener listener() {
        return listener;
    }

    final void setListenerInternal(MaxAdListener listener) {
        this.listener = listener;
    }

    final boolean isDestroyed() {
        return destroyed;
    }

    public void loadAd() {
        if (destroyed || loading) {
            return;
        }
        loading = true;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (destroyed) {
                    return;
                }
                loadedAd = StandInAds.blankAd(adUnitId);
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdLoaded(loadedAd);
                }
            }
        });
    }

    public boolean isReady() {
        return !destroyed && !showing && loadedAd != null;
    }

    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        if (destroyed) {
            return;
        }
        final MaxAd ad = loadedAd != null ? loadedAd : StandInAds.blankAd(adUnitId);
        if (showing || loadedAd == null) {
            final int code = showing ? StandInAds.FULLSCREEN_AD_ALREADY_SHOWING : StandInAds.FULLSCREEN_AD_NOT_READY;
            final String message = showing ? "Another show of this ad is running" : "The ad has not loaded";
            // The placement is only logged here; the SDK reports it with the ad's events.
            Log.w(TAG, "showAd(" + placement + ") for " + adUnitId + " failed: " + message);
            StandInAds.post(new Runnable() {
                @Override
                public void run() {
                    MaxAdListener current = listener;
                    if (!destroyed && current != null) {
                        current.onAdDisplayFailed(ad, StandInAds.error(code, message));
                    }
                }
            });
            return;
        }
        // A shown ad is used up.
        loadedAd = null;
        showing = true;
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    showing = false;
                    return;
                }
                MaxAdListener current = listener;
                if (current != null) {
                    current.onAdDisplayed(ad);
                }
                onShown(ad);
                // The hide follows with no user action, and onAdClicked is never sent; in the SDK
                // the ad stays up until the user closes it.
                StandInAds.post(new Runnable() {
                    @Override
                    public void run() {
                        showing = false;
                        MaxAdListener current = listener;
                        if (!destroyed && current != null) {
                            current.onAdHidden(ad);
                        }
                    }
                });
            }
        });
    }

    /** Runs right after onAdDisplayed, before the ad is hidden. */
    void onShown(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        loadedAd = null;
        listener = null;
    }
}
