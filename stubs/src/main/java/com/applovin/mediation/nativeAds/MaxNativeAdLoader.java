/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): loads native ads. No network: loadAd
 * succeeds at once with a blank ad, rendered into the given view (its title, body, advertiser
 * and call-to-action texts emptied, no icon), and onNativeAdLoaded is posted to the main looper;
 * it goes to the listener set at the time it runs.
 */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.StandInAds;

public class MaxNativeAdLoader {

    private final String adUnitId;
    private MaxNativeAdListener listener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        // The context is unused here, unlike the SDK's loader.
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd(final MaxNativeAdView nativeAdView) {
        if (destroyed) {
            return;
        }
        Log.d("AppLovinStandIn", "native ad load for " + adUnitId + ", placement " + placement);
        StandInAds.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                MaxAd ad = StandInAds.blankAd(adUnitId);
                render(nativeAdView);
                MaxNativeAdListener current = listener;
                if (current != null) {
                    current.onNativeAdLoaded(nativeAdView, ad);
                }
            }
        });
    }

    /**
     * The SDK fills these views with the ad's assets; this stub only empties them and leaves the
     * media and options views as they are.
     */
    private static void render(MaxNativeAdView view) {
        if (view == null) {
            return;
        }
        clear(view.titleTextView);
        clear(view.bodyTextView);
        clear(view.advertiserTextView);
        if (view.callToActionButton instanceof TextView) {
            clear((TextView) view.callToActionButton);
        }
        if (view.iconImageView != null) {
            view.iconImageView.setImageDrawable(null);
        }
    }

    private static void clear(TextView textView) {
        if (textView != null) {
            textView.setText("");
        }
    }

    /** Releases a loaded ad; the blank ad holds nothing, so there is nothing to release. */
    public void destroy(MaxAd nativeAd) {
    }

    /** Stops the loader: no callback is delivered after this. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
