/*
 * Connects native ad loader callbacks to the coroutine suspended in loadNativeAd. A successful
 * load resumes it with the ad view, and a failed load resumes it with an AdLoadException built
 * from the error code and message. The tracker records both outcomes and every click.
 */
package app.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlinx.coroutines.CancellableContinuation;

public final class ClassicNativeAdListener extends MaxNativeAdListener {
    public final AdEventTracker tracker;
    public final CancellableContinuation<? super MaxNativeAdView> continuation;

    public ClassicNativeAdListener(AdEventTracker tracker, CancellableContinuation<? super MaxNativeAdView> continuation) {
        this.tracker = tracker;
        this.continuation = continuation;
    }

    @Override public void onNativeAdClicked(MaxAd ad) {
        super.onNativeAdClicked(ad);
        tracker.click(AdEventType.NATIVE_AD);
    }

    @Override public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        Preconditions2.checkNotNullParameter(error, Strings.text(""));
        super.onNativeAdLoadFailed(adUnitId, error);
        // The failure message joins the error code and the error message.
        tracker.fail(AdEventType.NATIVE_AD,
                error.getCode() + Strings.text("") + error.getMessage());
        int code = error.getCode();
        String message = error.getMessage();
        Preconditions2.checkNotNullExpressionValue(message, Strings.text(""));
        // Resuming with a failure makes the loop see an AdLoadException and take step 0, which
        // skips the show step but keeps the 10 s wait.
        continuation.resumeWith(ResultHelper.toFailure(new AdLoadException(code, message)));
    }

    @Override public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        super.onNativeAdLoaded(nativeAdView, ad);
        tracker.success(AdEventType.NATIVE_AD);
        continuation.resumeWith(nativeAdView);
    }
}
