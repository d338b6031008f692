/*
 * A text view whose sizing is handed to a TextSizeFitter. The other two constructors chain into
 * the three-argument one, which creates the fitter from the XML attributes and binds it to this
 * view. After that, line limits and text-size changes set on the view are forwarded to the fitter.
 * The min, max, precision and size-to-fit accessors only read from or write to the fitter and keep
 * no state in the view.
 */
package com.vallavio.game.twentyfortyenght.view;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.TextSizeFitter;
import app.ui.ThemedTextView;

public final class AutofitTextView extends ThemedTextView implements TextSizeFitter.OnTextSizeChangeListener {
    /**
     * Null only while the superclass constructor runs; it is assigned as the last step of the
     * three-argument constructor.
     */
    public TextSizeFitter autofitHelper;

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutofitTextView(Context context) {
        this(context, null, 0);
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        if (this.autofitHelper != null) // TextView's constructor calls this before the helper is made
            this.autofitHelper.setMaxLines(lines);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        if (this.autofitHelper != null)
            this.autofitHelper.setMaxLines(maxLines);
    }

    /**
     * Size changes reported back through the listener interface are ignored here.
     */
    @Override
    public void onTextSizeChanged(float textSize, float oldTextSize) {
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The view's own size is changed first, then the fitter is told the requested unit and
        // size.
        super.setTextSize(unit, size);
        this.autofitHelper.onTextSizeChange(unit, size);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The fitter is built and bound to this view before it is stored, so the field never holds
        // an unbound fitter.
        TextSizeFitter autofitHelper = TextSizeFitter.factory.create(this, attrs, defStyle);
        autofitHelper.setView(this);
        this.autofitHelper = autofitHelper;
    }

    /**
     * Unlike setTextSize, this calls only the fitter and never the superclass setter.
     */
    public final void applyTextSize(int unit, float size) {
        this.autofitHelper.setTextSize(unit, size);
    }

    public final float getMaxTextSize() {
        return this.autofitHelper.getMaxTextSize();
    }

    public final float getMinTextSize() {
        return this.autofitHelper.getMinTextSize();
    }

    public final float getPrecision() {
        return this.autofitHelper.getPrecision();
    }

    public final void setMinTextSize(int size) {
        this.autofitHelper.setMinTextSize(2, (float) size);
    }

    public final void setMaxTextSize(float maxSize) {
        this.autofitHelper.setMaxTextSize(maxSize);
    }

    public final void setSizeToFit(boolean sizeToFit) {
        this.autofitHelper.setSizeToFit(sizeToFit);
    }

    public final void setPrecision(float precision) {
        this.autofitHelper.setPrecision(precision);
    }
}
