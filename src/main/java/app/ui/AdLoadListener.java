/*
 * Turns the callbacks of one native ad load into the result of a suspended coroutine. A loaded ad
 * view resumes the continuation with that view. A failed load resumes it with an AdLoadException
 * built from the error code and message. Each outcome and each click is also reported to the
 * tracker under the native ad type.
 */
package app.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class AdLoadListener extends MaxNativeAdListener {
    public final AdEventTracker tracker;
    /**
     * ChallengePlayFragment.loadNativeAd builds a new listener with a fresh continuation for each
     * load, so this continuation belongs to one load only.
     */
    public final CancellableContinuation continuation;

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        tracker.trackClick(AdEventType.NATIVE);
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Preconditions2.checkParameterIsNotNull(error, Strings.decode(""));
        super.onNativeAdLoadFailed(adUnitId, error);
        // The failure reason is the error code, then a fixed separator, then the error message.
        tracker.trackLoadFailed(AdEventType.NATIVE, error.getCode() + Strings.decode("") + error.getMessage());
        Continuation continuation0 = continuation;
        int code = error.getCode();
        String message = error.getMessage();
        Preconditions2.checkExpressionValueIsNotNull(message, Strings.decode(""));
        AdLoadException exception = new AdLoadException(code, message);
        Result.Companion companion = Result.Companion;
        // Wrapping the exception as a failure result makes the suspended caller see a thrown
        // AdLoadException, which autoRefreshNativeBanner catches as a failed load.
        Object failure = ResultKt.createFailure(exception);
        continuation0.resumeWith(failure);
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        tracker.trackLoaded(AdEventType.NATIVE);
        Continuation continuation0 = continuation;
        Result.Companion companion = Result.Companion;
        ResultKt.throwOnFailure(nativeAdView);
        // The ad view itself is the resume value; autoRefreshNativeBanner casts it back to
        // MaxNativeAdView before showing it.
        continuation0.resumeWith(nativeAdView);
    }

    public AdLoadListener(AdEventTracker tracker, CancellableContinuation continuation) {
        this.tracker = tracker;
        this.continuation = continuation;
    }
}
