/*
 * AppLovin MAX listener for interstitial ads that reports each ad event to the shared
 * AdEventTracker, always tagged INTERSTITIAL. Load and display failures are turned into one
 * message string before they are reported. Hidden events are not reported.
 */
package com.vallavio.game.twentyfortyenght.app;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.ui.AdEventTracker;
import app.ui.AdEventType;
import app.ui.Preconditions2;
import app.ui.Strings;

public final class InterstitialAdListener implements MaxAdListener {
   /**
    * The tracker is given at construction and receives every reported event.
    */
   public final AdEventTracker tracker;

   public InterstitialAdListener(AdEventTracker tracker) {
      this.tracker = tracker;
   }

   @Override
   public void onAdClicked(MaxAd ad) {
      this.tracker.onClicked(AdEventType.INTERSTITIAL);
   }

   @Override
   public void onAdDisplayFailed(MaxAd ad, MaxError error) {
      // Throws at once if error is null, before anything is read from it.
      Preconditions2.checkNotNullParameter(error, Strings.decode(""));
      AdEventTracker eventTracker = this.tracker;
      AdEventType eventType = AdEventType.INTERSTITIAL;
      // The message is the numeric error code, then the decoded string, then the error's message
      // text, joined with no other separators.
      StringBuilder message = new StringBuilder();
      message.append(error.getCode());
      message.append(Strings.decode(""));
      message.append(error.getMessage());
      eventTracker.onDisplayFailed(eventType, message.toString());
   }

   @Override
   public void onAdDisplayed(MaxAd ad) {
      this.tracker.onDisplayed(AdEventType.INTERSTITIAL);
   }

   @Override
   public void onAdHidden(MaxAd ad) {
   }

   @Override
   public void onAdLoadFailed(String adUnitId, MaxError error) {
      // Same null check as for display failures. adUnitId is not used in what gets reported.
      Preconditions2.checkNotNullParameter(error, Strings.decode(""));
      AdEventTracker eventTracker = this.tracker;
      AdEventType eventType = AdEventType.INTERSTITIAL;
      // Built exactly as for display failures, so both kinds of failure read alike in the tracker.
      StringBuilder message = new StringBuilder();
      message.append(error.getCode());
      message.append(Strings.decode(""));
      message.append(error.getMessage());
      eventTracker.onLoadFailed(eventType, message.toString());
   }

   @Override
   public void onAdLoaded(MaxAd ad) {
      this.tracker.onLoaded(AdEventType.INTERSTITIAL);
   }
}
