/*
 * Keys the EnumMaps of AdEventTracker, so each constant keeps its own count and request time.
 */
package app.ui;

/** The kind of ad (or ad step) an {@link AdEventTracker} event belongs to. */
public enum AdEventType {
    INTERSTITIAL,
    NATIVE,
    NATIVE_AD,
    REWARDED,
    LOAD,
    SHOWN
}
