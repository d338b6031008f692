/*
 * Keeps a TextView's text at the largest size that fits. The constructor hooks the view's text
 * changes and size changes to fit(), which binary-searches between minTextSize and maxTextSize and
 * applies the result through applySize. Each setter refits only when its value actually changes.
 * The fitting flag marks sizes this class sets itself, so onTextSizeChange treats only outside
 * sizes as a new maximum.
 */
package app.ui;

import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shrinks the text of a {@link TextView} until it fits its width in its number of lines: between a minimum
 * text size and the size the view was given (the maximum), to the given precision.
 */
public final class TextSizeFitter {
    public static final Factory factory = new Factory();

    public static final int DEFAULT_MIN_TEXT_SIZE_SP = 8;
    public static final float DEFAULT_PRECISION = 0.5f;

    public final TextView textView;
    public final TextPaint paint = new TextPaint();
    public final ArrayList<OnTextSizeChangeListener> listeners = new ArrayList<>();
    public float textSize;
    public int maxLines = 1;
    public float minTextSize;
    public float maxTextSize;
    public float precision = DEFAULT_PRECISION;
    public boolean sizeToFit = true;
    public boolean fitting;

    public TextSizeFitter(TextView textView) {
        this.textView = textView;
        // The minimum defaults to 8 sp converted to pixels: at a scaled density of 2 that is 16
        // px. The maximum starts at the view's current size.
        float scaledDensity = textView.getContext().getResources().getDisplayMetrics().scaledDensity;
        this.textSize = textView.getTextSize();
        this.minTextSize = scaledDensity * DEFAULT_MIN_TEXT_SIZE_SP;
        this.maxTextSize = textSize;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fit();
            }
        });
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Only a changed width or height refits; a move that keeps the size does nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    fit();
                }
            }
        });
    }

    /** Adds a listener told of each size the fitting picks. */
    public final void setView(OnTextSizeChangeListener listener) {
        // Null and an already added listener are ignored, so each listener is told once per
        // change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void setMaxLines(int lines) {
        if (maxLines != lines) {
            maxLines = lines;
            fit();
        }
    }

    /** The view's text size was set from outside: it becomes the largest size. */
    public final void onTextSizeChange(int unit, float size) {
        // While fitting, the view's size change comes from applySize and must not replace the
        // maximum.
        if (!fitting) {
            setTextSize(unit, size);
        }
    }

    public final void setTextSize(int unit, float size) {
        // Converts the unit to pixels before storing the result as the maximum; for example, 20 sp
        // at a scaled density of 2 becomes 40 px.
        setMaxTextSize(TypedValue.applyDimension(unit, size, resources().getDisplayMetrics()));
    }

    public final float getMaxTextSize() {
        return maxTextSize;
    }

    public final void setMaxTextSize(float size) {
        if (size != maxTextSize) {
            maxTextSize = size;
            fit();
        }
    }

    public final float getMinTextSize() {
        return minTextSize;
    }

    public final void setMinTextSize(int unit, float size) {
        float px = TypedValue.applyDimension(unit, size, resources().getDisplayMetrics());
        if (px != minTextSize) {
            minTextSize = px;
            fit();
        }
    }

    public final float getPrecision() {
        return precision;
    }

    public final void setPrecision(float value) {
        if (value != precision) {
            precision = value;
            fit();
        }
    }

    public final void setSizeToFit(boolean enabled) {
        if (sizeToFit != enabled) {
            sizeToFit = enabled;
            if (enabled) {
                fit();
            } else {
                // With fitting turned off, the view goes back to the full maximum size.
                applySize(maxTextSize);
            }
        }
    }

    public final Resources resources() {
        return textView.getContext().getResources();
    }

    /** Picks the largest size at which the text fits and applies it. */
    public final void fit() {
        // Nothing happens before layout: a width of zero or less returns early, and the layout
        // listener refits once the view gets a size.
        if (!sizeToFit || maxTextSize <= 0) {
            return;
        }
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        CharSequence text = textView.getText();
        // Copies the view's paint so that measuring uses its typeface and flags; only the size is
        // then changed on this copy.
        paint.set(textView.getPaint());
        // Taking the smaller of the two keeps the search range valid when the minimum exceeds the
        // maximum.
        float low = Math.min(minTextSize, maxTextSize);
        float high = maxTextSize;
        float size = high;
        // Example with maximum 40, minimum 16 and precision 0.5: if 40 does not fit, the search
        // tries 28, then 34 or 22, halving the range until it spans 0.5 or less, and keeps the
        // largest middle that fit. If none fit, the size stays at the minimum even though the text
        // still overflows.
        if (!fits(text, high, width)) {
            size = low;
            while (high - low > precision) {
                float middle = (low + high) / 2f;
                if (fits(text, middle, width)) {
                    low = middle;
                    size = middle;
                } else {
                    high = middle;
                }
            }
        }
        applySize(size);
    }

    public final boolean fits(CharSequence text, float size, int width) {
        paint.setTextSize(size);
        if (maxLines == 1) {
            // A single line is checked by its measured width alone, without wrapping.
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        // A maxLines of zero or less means no line limit; otherwise the wrapped text may use at
        // most maxLines lines.
        return (maxLines <= 0 || layout.getLineCount() <= maxLines) && layout.getWidth() <= width;
    }

    public final void applySize(float size) {
        float old = textView.getTextSize();
        // An unchanged size is skipped, so listeners hear only real changes.
        if (old == size) {
            return;
        }
        fitting = true;
        // The fitting flag is set around this call so the size it sets is not taken as a new
        // maximum through onTextSizeChange.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        fitting = false;
        textSize = size;
        // Listeners are walked over a copy, so one of them may add another while it is being told.
        for (OnTextSizeChangeListener listener : new ArrayList<>(listeners)) {
            listener.onTextSizeChanged(size, old);
        }
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(float textSize, float oldTextSize);
    }

    public static final class Factory {
        /**
         * The attribute set and style are not read; every fitter starts from the view's current
         * size and the defaults.
         */
        public final TextSizeFitter create(TextView view, AttributeSet attrs, int defStyle) {
            return new TextSizeFitter(view);
        }
    }
}
