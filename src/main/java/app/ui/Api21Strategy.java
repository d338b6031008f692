package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

/**
 * The card renderer of API 21 and later: the platform elevation casts the shadow, and the background is
 * padded for it only with compat padding.
 */
public class Api21Strategy extends BaseCardRenderer {

    @Override
    public void reset() {
    }

    @Override
    public void initialize(BadgeTarget target, Context context, ColorStateList color, float radius, float elevation, float maxElevation) {
        ShadowRoundRectDrawable background = new ShadowRoundRectDrawable(color, radius, 0, maxElevation);
        background.insetForShadow = false;
        target.setBackground(background);
        View view = target.getCardView();
        view.setClipToOutline(true);
        view.setElevation(elevation);
        setOffset(target, maxElevation);
    }

    @Override
    public void apply(BadgeTarget target) {
        if (!target.getUseCompatPadding()) {
            target.setPadding(0, 0, 0, 0);
            return;
        }
        float elevation = getOffset(target);
        float radius = getPadding(target);
        int horizontal = (int) Math.ceil(ShadowRoundRectDrawable.calculateHorizontalPadding(elevation, radius, target.getPreventCornerOverlap()));
        int vertical = (int) Math.ceil(ShadowRoundRectDrawable.calculateVerticalPadding(elevation, radius, target.getPreventCornerOverlap()));
        target.setPadding(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public void attach(BadgeTarget target) {
        apply(target);
    }

    @Override
    public void clearState(BadgeTarget target) {
        apply(target);
    }

    @Override
    public void setHeight(BadgeTarget target, float elevation) {
        target.getCardView().setElevation(elevation);
    }

    @Override
    public float getCornerRadius(BadgeTarget target) {
        return target.getCardView().getElevation();
    }

    @Override
    public float getHeight(BadgeTarget target) {
        return getPadding(target) * 2;
    }

    @Override
    public float getWidth(BadgeTarget target) {
        return getPadding(target) * 2;
    }
}
