/*
 * Returns numerator divided by denominator, clamped to at most 1, or 0 when either is not
 * positive.
 */
package app.ui;

public class RatioCalculator {
    public float ratio(int numerator, int denominator) {
        if (denominator <= 0 || numerator <= 0) return 0F;

        float ratio = (float) numerator / (float) denominator;

        if (ratio > 1F) ratio = 1F;

        return ratio;
    }
}
