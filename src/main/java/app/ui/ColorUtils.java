/*
 * Blends two packed ARGB colours by turning red, green and blue from sRGB into linear light,
 * interpolating there, then converting back and repacking. Alpha is blended directly, without any
 * conversion.
 */
package app.ui;

public class ColorUtils {
    /**
     * fraction is expected in 0 to 1, with 0 giving startColor, but nothing clamps it. Example:
     * 0.5 between 0xFF000000 and 0xFFFFFFFF gives linear 0.5, which is about 0.7354 in sRGB; times
     * 255 that rounds to 188, so the result is 0xFFBCBCBC.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal inputs return unchanged, whatever fraction is.
        if (startColor == endColor) {
            return startColor;
        }

        final float startA = ((startColor >> 24) & 0xff) / 255f;
        float startR = ((startColor >> 16) & 0xff) / 255f;
        float startG = ((startColor >> 8) & 0xff) / 255f;
        float startB = (startColor & 0xff) / 255f;

        final float endA = ((endColor >> 24) & 0xff) / 255f;
        float endR = ((endColor >> 16) & 0xff) / 255f;
        float endG = ((endColor >> 8) & 0xff) / 255f;
        float endB = (endColor & 0xff) / 255f;

        startR = srgbToLinear(startR);
        startG = srgbToLinear(startG);
        startB = srgbToLinear(startB);

        endR = srgbToLinear(endR);
        endG = srgbToLinear(endG);
        endB = srgbToLinear(endB);

        // Interpolate
        float outA = startA + fraction * (endA - startA);
        float outR = startR + fraction * (endR - startR);
        float outG = startG + fraction * (endG - startG);
        float outB = startB + fraction * (endB - startB);

        outR = linearToSrgb(outR);
        outG = linearToSrgb(outG);
        outB = linearToSrgb(outB);

        outR *= 255f;
        outG *= 255f;
        outB *= 255f;

        return Math.round(outA * 255f) << 24
                | Math.round(outR) << 16
                | Math.round(outG) << 8
                | Math.round(outB);
    }

    /**
     * Standard sRGB decoding on a 0 to 1 channel: a straight segment up to 0.04045, then the 2.4
     * power curve.
     */
    public static float srgbToLinear(float srgbValue) {
        return (srgbValue <= 0.04045f)
                ? srgbValue / 12.92f
                : (float) Math.pow((srgbValue + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear, with the straight segment up to 0.0031308.
     */
    public static float linearToSrgb(float linearValue) {
        return (linearValue <= 0.0031308f)
                ? linearValue * 12.92f
                : (float) (1.055f * Math.pow(linearValue, 1.f / 2.4f) - 0.055f);
    }
}
