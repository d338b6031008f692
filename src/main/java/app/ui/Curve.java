/*
 * Abstract queries at a point x that return one double by index or fill float or double arrays.
 */
package app.ui;

public abstract class Curve {
    public abstract double evaluate(double x, int index);

    public abstract void getFloatValues(double x, float[] floatValues);

    public abstract void getValues(double x, double[] valueAndSlope);

    public abstract void getDerivatives(double x, double[] valueAndSlope);
}
