/*
 * Logs ad lifecycle events per ad type. trackLoadStart stamps the request time in requestTimes.
 * record, which every tracking method reaches, raises that type's count and logs the event with
 * the milliseconds since the latest request. The many short-named methods are aliases that fall
 * through to the same few primary track methods.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;

import java.util.EnumMap;

/**
 * Records the life of the ads of one screen: requests, loads, failures, displays, clicks and rewards.
 * Each event is written to the log under the tracker's name and ad unit, with the time since the
 * matching request.
 */
public final class AdEventTracker {
    /**
     * Log tag for every line this tracker writes.
     */
    public static final String TAG = "AdEventTracker";

    public final String name;
    public final String adUnit;
    /**
     * Latest request time per type, taken from elapsedRealtime, which is unaffected by wall-clock
     * changes; a new request overwrites the old time.
     */
    public final EnumMap<AdEventType, Long> requestTimes = new EnumMap<>(AdEventType.class);
    /**
     * Number of recorded events per type, counting every kind of event, requests included.
     */
    public final EnumMap<AdEventType, Integer> counts = new EnumMap<>(AdEventType.class);

    public AdEventTracker(String name, String adUnit) {
        this.name = name;
        this.adUnit = adUnit;
    }

    public final void trackLoadStart(AdEventType type) {
        // The time is stamped before record runs, so the request line itself logs about 0 ms, not
        // the gap since the previous request.
        requestTimes.put(type, SystemClock.elapsedRealtime());
        record(type, "request", null);
    }

    public final void trackLoaded(AdEventType type) {
        record(type, "loaded", null);
    }

    public final void trackLoadFailed(AdEventType type, String error) {
        record(type, "load failed", error);
    }

    public final void trackDisplayed(AdEventType type) {
        record(type, "displayed", null);
    }

    public final void trackDisplayFailed(AdEventType type, String error) {
        record(type, "display failed", error);
    }

    public final void trackClick(AdEventType type) {
        record(type, "click", null);
    }

    public final void trackRewarded(AdEventType type) {
        record(type, "rewarded", null);
    }

    /**
     * From here on, each method is an alias for one of the primary methods above, so a change to a
     * primary also changes its aliases.
     */
    public final void trackRequest(AdEventType type) {
        trackLoadStart(type);
    }

    public final void trackSuccess(AdEventType type) {
        trackLoaded(type);
    }

    public final void trackFailure(AdEventType type, String error) {
        trackLoadFailed(type, error);
    }

    public final void trackShown(AdEventType type) {
        trackDisplayed(type);
    }

    public final void track(AdEventType type) {
        trackDisplayed(type);
    }

    public final void start(AdEventType type) {
        trackLoadStart(type);
    }

    public final void request(AdEventType type) {
        trackLoadStart(type);
    }

    public final void success(AdEventType type) {
        trackLoaded(type);
    }

    public final void fail(AdEventType type, String error) {
        trackLoadFailed(type, error);
    }

    public final void click(AdEventType type) {
        trackClick(type);
    }

    public final void impression(AdEventType type) {
        trackDisplayed(type);
    }

    public final void onLoaded(AdEventType type) {
        trackLoaded(type);
    }

    public final void onLoadFailed(AdEventType type, String error) {
        trackLoadFailed(type, error);
    }

    public final void onDisplayed(AdEventType type) {
        trackDisplayed(type);
    }

    public final void onDisplayFailed(AdEventType type, String error) {
        trackDisplayFailed(type, error);
    }

    public final void onClicked(AdEventType type) {
        trackClick(type);
    }

    public final int getCount(AdEventType type) {
        Integer count = counts.get(type);
        // A type that was never recorded counts as 0.
        return count == null ? 0 : count;
    }

    public final void record(AdEventType type, String event, String detail) {
        // Every event raises the same counter; for example, request, loaded and click give a count
        // of 3 for that type.
        counts.put(type, getCount(type) + 1);
        Long requested = requestTimes.get(type);
        // -1 marks "no request yet" and drops the timing suffix; a request at 10000 ms and a load
        // at 10450 ms logs "after 450 ms".
        long elapsed = requested == null ? -1L : SystemClock.elapsedRealtime() - requested;
        // Each line is the name, ad unit, type and event, then the optional timing, then ":
        // detail" when a detail is given.
        Log.d(TAG, name + ' ' + adUnit + ' ' + type + ' ' + event
                + (elapsed < 0 ? "" : " after " + elapsed + " ms")
                + (detail == null ? "" : ": " + detail));
    }
}
