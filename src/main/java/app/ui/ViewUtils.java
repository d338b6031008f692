/*
 * Static Android view helpers: dp-to-pixel conversion, theme colour look-up, one-shot transition
 * callbacks and clock-style duration text. Each Fragment, View or Context entry point null-checks
 * its receiver and the context or resources taken from it, then funnels into dpToPx or
 * getThemeColor. The overloads that take an int mask and an unused Object follow Kotlin's
 * default-argument form: when bit 1 of the mask is set, 0 replaces the passed default colour
 * before the look-up.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.transition.Transition;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewUtils {

    static {
        Strings.get("");
    }

    /**
     * The float result is cast to int, which truncates toward zero: 3 dp at density 1.5 is 4.5 px
     * and becomes 4.
     */
    public static final int fragmentDpToPx(final Fragment receiver, final int dp) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        return (int) ViewUtils.fragmentDpToFloat(receiver, dp);
    }

    public static final void logError(final Function0<String> callback) {
        // Passes a null throwable and mask 1, the bit that marks the throwable as left out.
        ViewUtils.logErrorMessageWithDefaults(null, callback, 1, null);
    }

    public static final float fragmentDpToFloat(final Fragment receiver, final int dp) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must not be called before attachment.
        Context requireContext = receiver.requireContext();
        Preconditions.checkNotNullValue(requireContext, Strings.get(""));
        return ViewUtils.dpToPx(requireContext, dp);
    }

    public static void logErrorMessageWithDefaults(final Throwable throwable, final Function0 callback, final int mask, final Object unused) {
        // bit 0 of the mask marks the throwable as left out
        int useDefaultThrowable = mask & 1;
        Preconditions.checkNotNull(callback, Strings.get(""));
    }

    public static final int viewDpToPx(final View receiver, final int dp) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        final Context context = receiver.getContext();
        Preconditions.checkNotNullValue(context, Strings.get(""));
        // Truncates like fragmentDpToPx; use viewDpToFloat to keep the fraction.
        return (int) ViewUtils.dpToPx(context, dp);
    }

    public static final void runOnTransitionStart(final Transition transition, final Function0<Unit> listener) {
        Preconditions.checkNotNull(transition, Strings.get(""));
        Preconditions.checkNotNull(listener, Strings.get(""));
        // Only onTransitionStart is overridden, so this listener reacts to nothing else.
        transition.addListener(new TransitionCallbacks.TransitionListener() {
            @Override
            public void onTransitionStart(final Transition startedTransition) {
                // The listener detaches itself before invoking the callback, so the callback runs
                // at most once for this registration, even if the transition runs again or the
                // callback throws.
                transition.removeListener(this);
                listener.invoke();
            }
        });
    }

    public static final void runOnTransitionEnd(final Transition transition, final Function0<Unit> listener) {
        Preconditions.checkNotNull(transition, Strings.get(""));
        Preconditions.checkNotNull(listener, Strings.get(""));
        transition.addListener(new TransitionCallbacks.TransitionListener() {
            @Override
            public void onTransitionEnd(final Transition endedTransition) {
                // Removed before invoking, as in runOnTransitionStart, so a later run of the same
                // transition does not call the callback again.
                transition.removeListener(this);
                listener.invoke();
            }
        });
    }

    public static final float viewDpToFloat(final View receiver, final int dp) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        final Context context = receiver.getContext();
        Preconditions.checkNotNullValue(context, Strings.get(""));
        return ViewUtils.dpToPx(context, dp);
    }

    public static final float dpToPx(final Context receiver, final int dp) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        final Resources resources = receiver.getResources();
        Preconditions.checkNotNullValue(resources, Strings.get(""));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times the display density: 16
        // dp at density 2.0 gives 32.0.
        return TypedValue.applyDimension(1, (float)dp, resources.getDisplayMetrics());
    }

    public static final int getViewThemeColor(final View receiver, final int attr, final int defaultColor) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        final Context context = receiver.getContext();
        Preconditions.checkNotNullValue(context, Strings.get(""));
        return ViewUtils.getThemeColor(context, attr, defaultColor);
    }

    // bit 1 of the mask marks the default color as left out
    public static int getViewThemeColorWithDefaults(final View receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        // With mask 2 the look-up falls back to 0 when the attribute is missing; with mask 0 it
        // falls back to defaultColor.
        return ViewUtils.getViewThemeColor(receiver, attr, (mask & 2) != 0 ? 0 : defaultColor);
    }

    public static final void logErrorMessage(final Throwable throwable, final Function0<String> callback) {
        Preconditions.checkNotNull(callback, Strings.get(""));
    }

    // bit 1 of the mask marks the default color as left out
    public static int resolveThemeColor(final Context receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getThemeColor(receiver, attr, (mask & 2) != 0 ? 0 : defaultColor);
    }

    public static final int getThemeColor(final Context receiver, final int attr, final int defaultColor) {
        Preconditions.checkNotNull(receiver, Strings.get(""));
        // The one-element array puts attr at index 0, which getColor reads below; defaultColor is
        // returned when the theme does not define it.
        final TypedArray obtainStyledAttributes = receiver.obtainStyledAttributes(new int[] { attr });
        Preconditions.checkNotNullValue(obtainStyledAttributes, Strings.get(""));
        final int color = obtainStyledAttributes.getColor(0, defaultColor);
        // recycle is called only after the colour is read, since the TypedArray must not be used
        // after recycling.
        obtainStyledAttributes.recycle();
        return color;
    }

    // bit 1 of the mask marks the default color as left out
    public static int getThemeColorWithDefaults(final Context receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getThemeColor(receiver, attr, (mask & 2) != 0 ? 0 : defaultColor);
    }

    /**
     * Hours are not wrapped, while minutes and seconds are taken modulo 60 and padded to two
     * digits: 3,723,000 ms gives 1 h, 62 min % 60 = 2 and 3723 s % 60 = 3, so "1:02:03"; 125,000
     * ms gives "02:05".
     */
    public static final String formatDuration(final Long millis) {
        if (millis == null) {
            return Strings.get("");
        }
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        final long hours = milliseconds.toHours(millis);
        final long minutes = milliseconds.toMinutes(millis);
        final long base = 60;
        final long minutePart = minutes % base;
        String minuteText;
        if (minutePart < 10) {
            minuteText = "0" + minutePart;
        }
        else {
            minuteText = String.valueOf(minutePart);
        }
        final long seconds = milliseconds.toSeconds(millis);
        final long secondPart = seconds % base;
        String secondText;
        if (secondPart < 10) {
            secondText = "0" + secondPart;
        }
        else {
            secondText = String.valueOf(secondPart);
        }
        String s;
        // When the hour count is not positive the hour field is left out entirely.
        if (hours > 0L) {
            s = hours + ":" + minuteText + ":" + secondText;
        }
        else {
            s = minuteText + ":" + secondText;
        }
        return s;
    }

    /** The time of a game, as the game-over dialog shows it. */
    public static final String format(final Long millis) {
        return ViewUtils.formatDuration(millis);
    }

    /** Runs the listener once when the transition ends (the challenge screen's name of runOnTransitionEnd). */
    public static final void doOnTransitionEnd(final Transition transition, final Function0<Unit> listener) {
        ViewUtils.runOnTransitionEnd(transition, listener);
    }

    // The theme colour look-ups with Kotlin's default-argument mask: bit 1 marks the default colour as left out.
    public static int getThemeColor(final Context receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getThemeColorWithDefaults(receiver, attr, defaultColor, mask, unused);
    }

    /**
     * Same delegation as the overload above; both paths end in getThemeColor.
     */
    public static int getThemeColorDefault(final Context receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getThemeColorWithDefaults(receiver, attr, defaultColor, mask, unused);
    }

    /**
     * Applies the bit-1 mask rule through getViewThemeColorWithDefaults, as the $default variant
     * below also does.
     */
    public static int getViewThemeColor(final View receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getViewThemeColorWithDefaults(receiver, attr, defaultColor, mask, unused);
    }

    public static int getViewThemeColor$default(final View receiver, final int attr, final int defaultColor, final int mask, final Object unused) {
        return ViewUtils.getViewThemeColorWithDefaults(receiver, attr, defaultColor, mask, unused);
    }
}
