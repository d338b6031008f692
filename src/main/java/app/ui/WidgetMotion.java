/*
 * Describes one sample of a widget's motion: a position along the motion, x, y, width and height,
 * an optional PathMotion, and custom attributes; compareTo orders samples by position, with NaN
 * positions sorting last. applyTo overlays interpolated values, addressed by property index and
 * optionally offset by extra, onto the stored geometry. When a path is set, x and y become a
 * radius and angle around the path's point. It then sets the view's rotation and lays the view
 * out. getPos runs the same overlay and path mapping without touching a view and writes the centre
 * point and velocity into caller arrays.
 */
package app.ui;

import android.view.View;

import java.util.Arrays;
import java.util.LinkedHashMap;
import androidx.constraintlayout.core.motion.CustomVariable;

public class WidgetMotion implements Comparable<WidgetMotion> {
    /**
     * Property indices used by both switches: 1 to 4 set geometry, 5 sets the extra rotation, and
     * index 0 is never applied.
     */
    public static String[] PROPERTY_NAMES = {
            "position", "x", "y", "width", "height", "pathRotate"
    };
    public Interpolator keyCycle;
    public int interpolationType = 0;
    public float x;
    public float y;
    public float width;
    public float height;
    public float pathRotation = Float.NaN;
    public float rotation;
    public float position;
    public int mode = VisibilityConstants.UNSET;
    public int visibility = VisibilityConstants.UNSET;
    public PathMotion path = null;
    public LinkedHashMap<String, CustomVariable> customAttributes = new LinkedHashMap<>();
    public int attributeCount = 0;
    /**
     * Scratch buffers indexed by property; applyTo refills them on every call and grows them when
     * an index does not fit.
     */
    public double[] values = new double[18];
    public double[] deltaValues = new double[18];

    @Override
    public int compareTo(WidgetMotion other) {
        return Float.compare(position, other.position);
    }

    public void applyTo(float progress, View v, int[] c, double modulation[], double deltaPos[], double extra[], boolean forceMeasure) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        float pathRotate = Float.NaN;
        float dx = 0, dy = 0, dw = 0;
        float dh = 0;
        // Only the last entry of c is checked, so c is taken as ascending: with c = {1, 2, 20} and
        // length 18, both buffers grow to 21.
        if (c.length != 0 && values.length <= c[c.length - 1]) {
            int n = c[c.length - 1] + 1;
            values = new double[n];
            deltaValues = new double[n];
        }

        // Filling with NaN marks every index as not set on this call, so values from an earlier
        // call cannot leak in.
        Arrays.fill(values, Double.NaN);
        for (int i = 0; i < c.length; i++) {
            values[c[i]] = modulation[i];
            deltaValues[c[i]] = deltaPos[i];
        }

        // extra, when given, must be at least as long as values, since it is read at every index.
        for (int i = 0; i < values.length; i++) {
            if (Double.isNaN(values[i])) {
                // An index with no interpolated value is skipped unless extra holds a non-zero
                // offset for it.
                if (extra == null || extra[i] == 0) continue;
            }
            double value = extra == null ? 0 : extra[i];
            // The final value is the extra offset plus the interpolated value: offset 5 and value
            // 10 give 15, and a missing value with offset 5 gives 5.
            if (!Double.isNaN(values[i])) value += values[i];
            float f = (float) value;
            float d = (float) deltaValues[i];
            // indices follow PROPERTY_NAMES
            switch (i) {
                case 1: // x
                    x = f;
                    dx = d;
                    break;
                case 2: // y
                    y = f;
                    dy = d;
                    break;
                case 3: // width
                    width = f;
                    dw = d;
                    break;
                case 4: // height
                    height = f;
                    dh = d;
                    break;
                case 5: // pathRotate
                    pathRotate = f;
                    break;
            }
        }
        if (path != null) {
            float[] tPoint = new float[2];
            float[] tVelocity = new float[2];
            path.getPos(progress, tPoint, tVelocity);
            float t2d0 = tPoint[0];
            float t2d1 = tPoint[1];
            float t2v0 = tVelocity[0];
            float t2v1 = tVelocity[1];

            // x and y are read as radius and angle around the path point
            double radius = x;
            double angle = y;
            double t2xmv0 = t2d0 + Math.sin(angle) * radius;
            y = (float) (t2d1 - Math.cos(angle) * radius - height / 2.0F);
            float vx = (float) (t2v0 + Math.sin(angle) * dx + Math.cos(angle) * radius * dy);
            x = (float) (t2xmv0 - width / 2.0F);
            float vy = (float) (t2v1 - dx * Math.cos(angle) + radius * Math.sin(angle) * dy);

            // The computed velocity overwrites the caller's first two deltaPos entries, and only
            // when the array can hold them.
            if (deltaPos.length >= 2) {
                deltaPos[0] = vx;
                deltaPos[1] = vy;
            }
            // The heading of the velocity is added in degrees: vx = 0 and vy = 1 give atan2 = 90,
            // so pathRotate 0 yields 90.
            if (!Float.isNaN(pathRotate)) {
                v.setRotation((float) (pathRotate + Math.toDegrees(Math.atan2(vy, vx))));
            }
        } else {
            if (!Float.isNaN(pathRotate)) {
                // Without a path the heading comes from the centre's velocity, the position rate
                // plus half the size rate.
                v.setRotation((float) (pathRotate + Math.toDegrees(Math.atan2(dy + (dh / 2), dx + (dw / 2)))));
            }
        }

        // A LayoutBoundsView takes the unrounded float bounds and skips measure and layout.
        if (v instanceof LayoutBoundsView) {
            ((LayoutBoundsView) v).setBounds(x, y, x + width, y + height);
            return;
        }

        // Adding 0.5 before the int cast rounds non-negative values to nearest.
        int l = (int) (x + 0.5f);
        int t = (int) (y + 0.5f);
        // Right and bottom are rounded from the float edge, not from l + width: x = 10.4 and width
        // = 20.3 give l = 10 and r = 31, so the width is 21.
        int r = (int) (x + 0.5f + width);
        int b = (int) (y + 0.5f + height);
        boolean needsMeasure = (r - l) != v.getMeasuredWidth()
                || (b - t) != v.getMeasuredHeight();
        // The view is remeasured only when its rounded size differs from its measured size, or
        // when forceMeasure asks for it.
        if (needsMeasure || forceMeasure) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(r - l, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(b - t, View.MeasureSpec.EXACTLY);
            v.measure(widthSpec, heightSpec);
        }
        v.layout(l, t, r, b);
    }

    /**
     * c gives the property index for each entry of v and d. Unlike applyTo, no extra offsets are
     * added, index 5 is ignored, and the view is untouched. p receives the centre and f the
     * velocity.
     */
    public void getPos(double time, int[] c, double[] v, float[] p, double[] d, float[] f) {
        float x = this.x;
        float y = this.y;
        float width = this.width;
        float height = this.height;
        float dx = 0, dy = 0;
        float dw = 0;
        float dh = 0;
        for (int i = 0; i < c.length; i++) {
            float value = (float) v[i];
            float delta = (float) d[i];
            // indices follow PROPERTY_NAMES
            switch (c[i]) {
                case 1: // x
                    x = value;
                    dx = delta;
                    break;
                case 2: // y
                    y = value;
                    dy = delta;
                    break;
                case 3: // width
                    width = value;
                    dw = delta;
                    break;
                case 4: // height
                    height = value;
                    dh = delta;
                    break;
            }
        }
        // Velocity of the centre: dx = 2 and dw = 4 give vx = 4.
        float vx = dx + dw / 2;
        float vy = dy + dh / 2;

        if (path != null) {
            float[] tPoint = new float[2];
            float[] tVelocity = new float[2];
            path.getPos(time, tPoint, tVelocity);
            float t2d0 = tPoint[0];
            float t2d1 = tPoint[1];
            float t2v0 = tVelocity[0];
            float t2v1 = tVelocity[1];

            // x and y are read as radius and angle around the path point
            double radius = x;
            double angle = y;
            double t2xmv0 = t2d0 + Math.sin(angle) * radius;
            y = (float) (t2d1 - radius * Math.cos(angle) - height / 2.0F);
            vy = (float) (t2v1 - dx * Math.cos(angle) + Math.sin(angle) * dy);
            vx = (float) (t2v0 + Math.sin(angle) * dx + Math.cos(angle) * dy);
            x = (float) (t2xmv0 - width / 2.0F);
        }
        // p holds the centre, the top-left corner plus half the size.
        p[0] = x + (width / 2) + 0;
        p[1] = y + (height / 2) + 0;

        f[0] = vx;
        f[1] = vy;
    }

}
