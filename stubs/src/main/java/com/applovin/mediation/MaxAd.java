/**
 * Stand-in for the AppLovin MAX SDK (not the real SDK): a loaded ad. The stand-in's ads are
 * blank: they carry nothing but the ad unit they were loaded for.
 */
package com.applovin.mediation;

public interface MaxAd {

    /**
     * Only the unit id is here; the SDK's MaxAd also gives format, network and revenue.
     */
    String getAdUnitId();
}
