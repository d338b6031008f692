package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;

public interface BadgeStyler {

    void attach(BadgeTarget target);

    void apply(BadgeTarget target);

    void reset();

    void setColor(BadgeTarget target, ColorStateList color);

    ColorStateList getColor(BadgeTarget target);

    void initialize(BadgeTarget target, Context context, ColorStateList color, float defaultWidth, float defaultHeight, float defaultOffset);

    void setWidth(BadgeTarget target, float width);

    float getWidth(BadgeTarget target);

    void setHeight(BadgeTarget target, float height);

    float getHeight(BadgeTarget target);

    float getCornerRadius(BadgeTarget target);

    void setOffset(BadgeTarget target, float offset);

    float getOffset(BadgeTarget target);

    float getPadding(BadgeTarget target);

    void clearState(BadgeTarget target);
}
