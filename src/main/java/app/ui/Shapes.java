/*
 * Maps each stroke enum onto Android's matching Paint constant.
 */
package app.ui;

import android.graphics.Paint;

/** How stroke lines end and join. */
public final class Shapes {
    private Shapes() {
    }

    public enum LineCap {
        BUTT, ROUND, UNKNOWN;

        public Paint.Cap toPaintCap() {
            switch (this) {
                case BUTT:
                    return Paint.Cap.BUTT;
                case ROUND:
                    return Paint.Cap.ROUND;
                // UNKNOWN falls through to this default and is drawn as a square cap.
                default:
                    return Paint.Cap.SQUARE;
            }
        }
    }

    public enum LineJoin {
        MITER, ROUND, BEVEL;

        public Paint.Join toPaintJoin() {
            switch (this) {
                case BEVEL:
                    return Paint.Join.BEVEL;
                case MITER:
                    return Paint.Join.MITER;
                // Only ROUND reaches this default.
                default:
                    return Paint.Join.ROUND;
            }
        }
    }
}
