/*
 * Keeps the card colour in a paint and the drawn rectangle in cardBounds. A bounds change or a
 * change to the maximum shadow size redoes the inset that produces cardBounds, and draw paints
 * cardBounds through the shared painter or directly on the canvas. The static padding helpers turn
 * the same shadow and corner sizes into the room a card leaves around its content, and
 * maxShadowSize never drops below shadowSize.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The background of a {@link CardView}: a rounded rectangle in the card colour, inset by the room its
 * shadow takes. The shadow itself is left to the platform elevation; none is painted here.
 */
public class ShadowRoundRectDrawable extends Drawable {
    /** Shadows are taller than wide by this factor. */
    public static final float SHADOW_MULTIPLIER = 1.5f;
    /**
     * About 0.7071, so 1 - COS_45, about 0.293, is the share of the corner radius that is added as
     * padding below.
     */
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /** Paints the rounded rectangles; set once per process by the card renderer. */
    public static RoundRectPainter roundRectPainter;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF cardBounds = new RectF();
    public ColorStateList color;
    public float cornerRadius;
    public float shadowSize;
    public float maxShadowSize;
    public boolean insetForShadow = true;
    public boolean addPaddingForCorners = true;

    public ShadowRoundRectDrawable(ColorStateList color, float cornerRadius, float shadowSize, float maxShadowSize) {
        this.cornerRadius = cornerRadius;
        this.shadowSize = shadowSize;
        // Raised to at least shadowSize, so a shadow of 6 with a maximum of 4 stores 6.
        this.maxShadowSize = Math.max(shadowSize, maxShadowSize);
        setColor(color);
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // Example with maxShadowSize 4 and radius 8: 4 × 1.5 + 0.293 × 8 ≈ 8.34, which
        // getMaxShadowAndCornerPadding rounds up to 9. Without corner padding the result is 6.
        return addPaddingForCorners ? (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius)
                : maxShadowSize * SHADOW_MULTIPLIER;
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // The same inputs give 4 + 2.34 ≈ 6.34, which rounds up to 7; without corner padding the
        // result is 4.
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public void setColor(ColorStateList color) {
        // A null list becomes a single-colour list of 0, so later reads of color never see null.
        // The entry for the current state is then applied at once.
        this.color = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(this.color.getColorForState(getState(), this.color.getDefaultColor()));
        invalidateSelf();
    }

    public ColorStateList getColor() {
        return color;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setShadowSize(float size) {
        shadowSize = size;
        // Only ever grows maxShadowSize, so a smaller size leaves it unchanged.
        maxShadowSize = Math.max(maxShadowSize, size);
        invalidateSelf();
    }

    public float getShadowSize() {
        return shadowSize;
    }

    public void setMaxShadowSize(float size) {
        // Kept at no less than shadowSize, and the inset is then redone because it depends on this
        // value.
        maxShadowSize = Math.max(size, shadowSize);
        updateBounds(getBounds());
        invalidateSelf();
    }

    public float getMaxShadowSize() {
        return maxShadowSize;
    }

    public void setAddPaddingForCorners(boolean addPaddingForCorners) {
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    /** The padding the shadow room and the rounded corners need around the content. */
    public void getMaxShadowAndCornerPadding(Rect into) {
        int vertical = (int) Math.ceil(calculateVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        int horizontal = (int) Math.ceil(calculateHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        into.set(horizontal, vertical, horizontal, vertical);
    }

    public float getMinWidth() {
        // Example with maxShadowSize 4 and radius 8: 2 × max(4, 10) = 20, plus 8, gives 28.
        float content = 2 * Math.max(maxShadowSize, cornerRadius + maxShadowSize / 2);
        return content + maxShadowSize * 2;
    }

    public float getMinHeight() {
        // The same inputs give 2 × max(4, 8 + 3) = 22, plus 12, which is 34.
        float content = 2 * Math.max(maxShadowSize, cornerRadius + maxShadowSize * SHADOW_MULTIPLIER / 2);
        return content + maxShadowSize * SHADOW_MULTIPLIER * 2;
    }

    private void updateBounds(Rect bounds) {
        cardBounds.set(bounds);
        if (insetForShadow) {
            // Example: 100 by 100 bounds with maxShadowSize 4 shrink by 4 at each side and 6 at
            // top and bottom, leaving 92 by 88.
            cardBounds.inset(maxShadowSize, maxShadowSize * SHADOW_MULTIPLIER);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int newColor = color.getColorForState(state, color.getDefaultColor());
        // Returning false tells the caller nothing visible changed, so no redraw is requested.
        if (paint.getColor() == newColor) {
            return false;
        }
        paint.setColor(newColor);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean isStateful() {
        // Reports stateful whenever the colour list is, so state changes that can alter the paint
        // colour get delivered here.
        return color.isStateful() || super.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        // The static field is read once, so the null test and the call use the same painter even
        // if the field is replaced in between.
        RoundRectPainter painter = roundRectPainter;
        if (painter != null) {
            painter.paintRoundRect(canvas, cardBounds, cornerRadius, paint);
        } else {
            canvas.drawRoundRect(cardBounds, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the colour or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    /** Paints one rounded rectangle. */
    public interface RoundRectPainter {
        void paintRoundRect(Canvas canvas, RectF rect, float radius, Paint paint);
    }
}
