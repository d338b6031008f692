/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): why an ad failed to load or to show.
 */
package com.applovin.mediation;

/**
 * The SDK's MaxError also carries the mediated network's own error.
 */
public interface MaxError {

    int getCode();

    String getMessage();
}
