/*
 * A strategy for drawing a card through a CardViewDelegate. Every per-card method takes the
 * delegate it acts on, so one implementation can serve many cards. initStatic takes no card and
 * sets up whatever the implementation shares. initialize hands a card its colour, corner radius,
 * elevation and maximum elevation in one call, and the setters and getters then change or read
 * each one alone. The two change callbacks and updatePadding let the implementation work out the
 * card's padding again once the delegate's flags change.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewImpl {

    void onCompatPaddingChanged(CardViewDelegate cardView);

    void updatePadding(CardViewDelegate cardView);

    void initStatic();

    void setBackgroundColor(CardViewDelegate cardView, ColorStateList color);

    ColorStateList getBackgroundColor(CardViewDelegate cardView);

    void initialize(CardViewDelegate cardView, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void setRadius(CardViewDelegate cardView, float radius);

    /**
     * Minimum sizes come back as floats; the delegate's setMinWidthHeight takes ints.
     */
    float getMinHeight(CardViewDelegate cardView);

    void setElevation(CardViewDelegate cardView, float elevation);

    float getMinWidth(CardViewDelegate cardView);

    float getElevation(CardViewDelegate cardView);

    void setMaxElevation(CardViewDelegate cardView, float maxElevation);

    float getMaxElevation(CardViewDelegate cardView);

    float getRadius(CardViewDelegate cardView);

    void onPreventCornerOverlapChanged(CardViewDelegate cardView);
}
