/*
 * Receives native ad callbacks from the loader that SplashActivity.loadNativeAd creates, and sends
 * each event to the AdEventTracker it shares with that method. A successful load stores the ad
 * view and the ad on the activity. The splash coroutine polls the stored view to decide whether to
 * show an ad. A failed load only records the error, so the splash wait times out and the home
 * screen opens without an ad.
 */
package com.vallavio.game.twentyfortyenght.app;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.ui.AdEventTracker;
import app.ui.AdEventType;
import app.ui.Preconditions2;
import app.ui.Strings;

public final class NativeAdListener extends MaxNativeAdListener {
    public final AdEventTracker tracker;
    public final SplashActivity activity;

    public NativeAdListener(AdEventTracker tracker, SplashActivity activity) {
        super();
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        tracker.trackClick(AdEventType.NATIVE);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Preconditions2.checkNotNullParameter(error, Strings.decrypt("AF0="));
        super.onNativeAdLoadFailed(adUnitId, error);
        // The failure reason is the error code and the error message joined by a separator from
        // Strings.decrypt.
        tracker.trackLoadFailed(AdEventType.NATIVE, error.getCode() + Strings.decrypt("Skw=") + error.getMessage());
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        tracker.trackLoaded(AdEventType.NATIVE);
        // Setting the view is what ends the splash task's polling loop, because that loop checks
        // only the view and not the ad.
        SplashActivity.accessSetNativeAdView(activity, nativeAdView);
        SplashActivity.accessSetNativeAd(activity, ad);
    }
}
