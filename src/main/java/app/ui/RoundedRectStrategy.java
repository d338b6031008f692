/*
 * initStatic installs a process-wide painter on ShadowRoundRectDrawable that draws plain rounded
 * rectangles, using the same radius on both axes. It replaces any painter installed before it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundedRectStrategy extends BaseCardRenderer {

    @Override
    public void initStatic() {
        ShadowRoundRectDrawable.roundRectPainter = new ShadowRoundRectDrawable.RoundRectPainter() {
            @Override
            public void paintRoundRect(Canvas canvas, RectF rect, float radius, Paint paint) {
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        };
    }
}
