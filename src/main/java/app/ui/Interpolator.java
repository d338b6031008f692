/*
 * Identity easing: interpolate returns its input unchanged, derivative is always 1, and toString
 * reports the name field, "identity".
 */
package app.ui;

public class Interpolator {
    public static Interpolator IDENTITY = new Interpolator();
    public static String[] NAMES = new String[]{"standard", "accelerate", "decelerate", "linear"};
    public String name = "identity";

    @Override
    public String toString() {
        return this.name;
    }

    public double interpolate(double v) {
        return v;
    }

    public double derivative(double v) {
        return 1.0d;
    }
}
