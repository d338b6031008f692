/*
 * Renders a card on API 21 and later through the view's own elevation and outline clipping. The
 * rounded-rectangle drawable only holds the color, the radius and the maximum elevation. Padding
 * is reserved only when compat padding is on, and both padding toggles recompute it.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * The card renderer of API 21 and later: the platform elevation casts the shadow, and the background is
 * padded for it only with compat padding.
 */
public class Api21Strategy extends BaseCardRenderer {

    /**
     * Sets no rounded-rectangle painter, unlike the base renderer, because the drawable here draws
     * no shadow.
     */
    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(CardViewDelegate target, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        // The drawable gets shadow size 0 and no shadow inset, so it draws only the rounded fill.
        // It must be the card background before setMaxElevation below, because that call reads it
        // back through getDrawable and then runs this class's updatePadding.
        ShadowRoundRectDrawable background = new ShadowRoundRectDrawable(color, radius, 0, maxElevation);
        background.insetForShadow = false;
        target.setCardBackground(background);
        View view = target.getCardView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setMaxElevation(target, maxElevation);
    }

    @Override
    public void updatePadding(CardViewDelegate target) {
        if (!target.getUseCompatPadding()) {
            target.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getMaxElevation(target);
        float radius = getRadius(target);
        // Fractional padding is rounded up to whole pixels, e.g. 2.3 becomes 3.
        int horizontal = (int) Math.ceil(ShadowRoundRectDrawable.calculateHorizontalPadding(elevation, radius, target.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowRoundRectDrawable.calculateVerticalPadding(elevation, radius, target.getPreventCornerOverlap()));
        target.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void onCompatPaddingChanged(CardViewDelegate target) {
        updatePadding(target);
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewDelegate target) {
        updatePadding(target);
    }

    @Override
    public void setElevation(CardViewDelegate target, float elevation) {
        target.getCardView().setElevation(elevation);
    }

    @Override
    public float getElevation(CardViewDelegate target) {
        return target.getCardView().getElevation();
    }

    @Override
    public float getMinWidth(CardViewDelegate target) {
        // A full radius on each side: a radius of 8 gives a minimum width of 16.
        return getRadius(target) * 2;
    }

    @Override
    public float getMinHeight(CardViewDelegate target) {
        return getRadius(target) * 2;
    }
}
