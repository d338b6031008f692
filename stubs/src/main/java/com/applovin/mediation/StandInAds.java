/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): what the stand-in's ad classes share:
 * the main-thread handler their callbacks are posted to, and the blank ad, error and reward
 * objects. Not part of the real SDK's API.
 */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class StandInAds {

    /** Error code for a show of a full-screen ad that has not loaded. */
    public static final int FULLSCREEN_AD_NOT_READY = -24;
    /** Error code for a show while another show of the same ad runs. */
    public static final int FULLSCREEN_AD_ALREADY_SHOWING = -23;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {
    }

    /** Runs {@code callback} later on the main thread, never at once. */
    public static void post(Runnable callback) {
        MAIN.post(callback);
    }

    public static MaxAd blankAd(final String adUnitId) {
        return new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String toString() {
                return "MaxAd{adUnitId=" + adUnitId + ", blank stand-in}";
            }
        };
    }

    public static MaxError error(final int code, final String message) {
        return new MaxError() {
            @Override
            public int getCode() {
                return code;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public String toString() {
                return "MaxError{code=" + code + ", message=" + message + "}";
            }
        };
    }

    public static MaxReward reward(final String label, final int amount) {
        return new MaxReward() {
            @Override
            public String getLabel() {
                return label;
            }

            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String toString() {
                return "MaxReward{label=" + label + ", amount=" + amount + "}";
            }
        };
    }
}
