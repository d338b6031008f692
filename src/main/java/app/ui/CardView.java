/*
 * A FrameLayout that draws as a card by handing its radius, elevation, background color and
 * padding work to one strategy object, IMPL. IMPL is shared by every instance and is picked by
 * platform version when the class loads. Each card passes IMPL its own delegate, through which the
 * strategy sets the background drawable, reads the compat-padding and corner-overlap flags, raises
 * the minimum size and reports shadow insets. Layout padding is set as the shadow insets plus
 * contentPadding, written through super.setPadding because the public padding setters here do
 * nothing. The constructor stores every styled attribute before it calls IMPL.initialize.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    /**
     * Holds the single theme attribute read when no card background color is supplied, so index 0
     * in the resulting TypedArray is colorBackground.
     */
    public static final int[] COLOR_BACKGROUND_ATTR;
    /**
     * Set once in the static initializer; every card method forwards to it along with that card's
     * own delegate.
     */
    public static CardViewImpl IMPL;
    public final CardViewDelegate delegate;
    /**
     * Inner padding that is added on top of the shadow insets; it is filled from attributes and
     * replaced by updateContentPadding.
     */
    public final Rect contentPadding;
    /**
     * The last shadow insets reported through setShadowPadding, before contentPadding is added.
     */
    public final Rect cardBounds;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    /**
     * The minimum size the caller or layout asked for; the delegate only raises the real minimum
     * above these values.
     */
    public int minWidth;
    public int minHeight;

    @Override
    public void setMinimumWidth(int minWidth) {
        // The requested value is recorded so that setMinWidthHeight can tell whether a size the
        // strategy needs is larger.
        this.minWidth = minWidth;
        super.setMinimumWidth(minWidth);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        this.minHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    // Padding is applied internally from the card bounds and the content padding.
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
    }

    /**
     * This is a no-op too, so relative padding from callers does not change the layout padding
     * either.
     */
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrs.CARD_STYLE);
    }

    public void updateContentPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // The rect is set before IMPL is told, so any padding IMPL applies through
        // setShadowPadding already includes the new values.
        this.contentPadding.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        IMPL.updatePadding(this.delegate);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentPadding = new Rect();
        this.cardBounds = new Rect();
        delegate = new CardViewDelegate() {
            // Keeps the last drawable set, because getCardBackground returns this field rather
            // than asking the view.
            public Drawable drawable;

            @Override
            public void setCardBackground(Drawable drawable) {
                this.drawable = drawable;
                CardView.this.setBackgroundDrawable(drawable);
            }

            @Override
            public boolean getUseCompatPadding() {
                return CardView.this.getUseCompatPadding();
            }

            @Override
            public boolean getPreventCornerOverlap() {
                return CardView.this.getPreventCornerOverlap();
            }

            @Override
            public void setMinWidthHeight(int width, int height) {
                // Super is called directly because the overridden setMinimumWidth would overwrite
                // minWidth. For example, with minWidth 100 and a needed width of 80, nothing
                // changes and the minimum stays 100.
                if (width > CardView.this.minWidth) {
                    CardView.super.setMinimumWidth(width);
                }
                if (height > CardView.this.minHeight) {
                    CardView.super.setMinimumHeight(height);
                }
            }

            @Override
            public void setShadowPadding(int left, int top, int right, int bottom) {
                CardView.this.cardBounds.set(left, top, right, bottom);
                // Super is used because this class's setPadding ignores its arguments. For
                // example, a left shadow inset of 4 with contentPadding.left 16 gives a left
                // padding of 20.
                CardView.super.setPadding(left + CardView.this.contentPadding.left, top + CardView.this.contentPadding.top, right + CardView.this.contentPadding.right, bottom + CardView.this.contentPadding.bottom);
            }

            @Override
            public View getCardView() {
                return CardView.this;
            }

            @Override
            public Drawable getCardBackground() {
                return this.drawable;
            }
        };
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIndexes.attrIds, defStyleAttr, ResourceIds.DEFAULT_CARD_STYLE);
        ColorStateList backgroundColor;
        if (array.hasValue(AttrIndexes.BACKGROUND_COLOR)) {
            backgroundColor = array.getColorStateList(AttrIndexes.BACKGROUND_COLOR);
        } else {
            // Pick a light or dark default from the brightness of the theme background.
            TypedArray themeArray = getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTR);
            // If the theme has no colorBackground, the result is 0, whose brightness is 0, so the
            // dark default is chosen.
            int backgroundColor2 = themeArray.getColor(0, 0);
            themeArray.recycle();
            float[] hsv = new float[3];
            Color.colorToHSV(backgroundColor2, hsv);
            // hsv[2] is brightness from 0 to 1; a white theme background gives 1.0, which is above
            // 0.5, so LIGHT_BACKGROUND is used.
            backgroundColor = ColorStateList.valueOf(hsv[2] > 0.5f ? getResources().getColor(CardColors.LIGHT_BACKGROUND) : getResources().getColor(CardColors.DARK_BACKGROUND));
        }
        float cardCornerRadius = array.getDimension(AttrIndexes.CORNER_RADIUS, 0.0f);
        float cardElevation = array.getDimension(AttrIndexes.ELEVATION, 0.0f);
        float cardMaxElevation = array.getDimension(AttrIndexes.MAX_ELEVATION, 0.0f);
        this.useCompatPadding = array.getBoolean(AttrIndexes.USE_COMPAT_PADDING, false);
        this.preventCornerOverlap = array.getBoolean(AttrIndexes.PREVENT_CORNER_OVERLAP, true);
        // The shared padding is only the fallback for each side. With a content padding of 8 and a
        // top padding of 2, top becomes 2 and the other three sides become 8.
        int defaultPadding = array.getDimensionPixelSize(AttrIndexes.CONTENT_PADDING, 0);
        this.contentPadding.left = array.getDimensionPixelSize(AttrIndexes.CONTENT_PADDING_LEFT, defaultPadding);
        this.contentPadding.top = array.getDimensionPixelSize(AttrIndexes.CONTENT_PADDING_TOP, defaultPadding);
        this.contentPadding.right = array.getDimensionPixelSize(AttrIndexes.CONTENT_PADDING_RIGHT, defaultPadding);
        this.contentPadding.bottom = array.getDimensionPixelSize(AttrIndexes.CONTENT_PADDING_BOTTOM, defaultPadding);
        // Max elevation is raised to at least the elevation: elevation 6 with max 4 leaves both at
        // 6.
        if (cardElevation > cardMaxElevation) {
            cardMaxElevation = cardElevation;
        }
        // These fields are assigned directly, without calling setMinimumWidth, so the superclass
        // minimum is not touched here.
        this.minWidth = array.getDimensionPixelSize(AttrIndexes.MIN_WIDTH, 0);
        this.minHeight = array.getDimensionPixelSize(AttrIndexes.MIN_HEIGHT, 0);
        array.recycle();
        IMPL.initialize(this.delegate, context, backgroundColor, cardCornerRadius, cardElevation, cardMaxElevation);
    }

    public void setCardBackgroundColor(int color) {
        // A plain color is wrapped as a single-state ColorStateList.
        IMPL.setBackgroundColor(this.delegate, ColorStateList.valueOf(color));
    }

    public void setCardBackgroundColor(ColorStateList color) {
        IMPL.setBackgroundColor(this.delegate, color);
    }

    public ColorStateList getCardBackgroundColor() {
        return IMPL.getBackgroundColor(this.delegate);
    }

    public int getContentPaddingLeft() {
        return this.contentPadding.left;
    }

    public int getContentPaddingRight() {
        return this.contentPadding.right;
    }

    public int getContentPaddingTop() {
        return this.contentPadding.top;
    }

    public int getContentPaddingBottom() {
        return this.contentPadding.bottom;
    }

    public void setRadius(float radius) {
        IMPL.setRadius(this.delegate, radius);
    }

    public float getRadius() {
        return IMPL.getRadius(this.delegate);
    }

    public void setCardElevation(float elevation) {
        IMPL.setElevation(this.delegate, elevation);
    }

    public float getCardElevation() {
        return IMPL.getElevation(this.delegate);
    }

    public void setMaxCardElevation(float maxElevation) {
        IMPL.setMaxElevation(this.delegate, maxElevation);
    }

    public float getMaxCardElevation() {
        return IMPL.getMaxElevation(this.delegate);
    }

    public boolean getUseCompatPadding() {
        return this.useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // IMPL is notified only on a real change, so setting the same value twice does no work.
        if (this.useCompatPadding != useCompatPadding) {
            this.useCompatPadding = useCompatPadding;
            IMPL.onCompatPaddingChanged(this.delegate);
        }
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        if (preventCornerOverlap != this.preventCornerOverlap) {
            this.preventCornerOverlap = preventCornerOverlap;
            IMPL.onPreventCornerOverlapChanged(this.delegate);
        }
    }

    public boolean getPreventCornerOverlap() {
        return this.preventCornerOverlap;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On the Api21Strategy path, the measure specs pass through unchanged.
        if (IMPL instanceof Api21Strategy) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Bounded specs are widened to at least the size the card drawing needs.
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 1073741824 is EXACTLY, so UNSPECIFIED specs
        // are left alone. For example, AT_MOST 50 with a strategy minimum width of 60.2 becomes
        // AT_MOST 61.
        if (widthMode == Integer.MIN_VALUE || widthMode == 1073741824) {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max((int) Math.ceil(IMPL.getMinWidth(this.delegate)), View.MeasureSpec.getSize(widthMeasureSpec)), widthMode);
        }
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == Integer.MIN_VALUE || heightMode == 1073741824) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.max((int) Math.ceil(IMPL.getMinHeight(this.delegate)), View.MeasureSpec.getSize(heightMeasureSpec)), heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static {
        COLOR_BACKGROUND_ATTR = new int[]{android.R.attr.colorBackground};
        // Choose the drawing strategy for the running platform version.
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new Api21Strategy();
        } else if (Build.VERSION.SDK_INT >= 17) {
            IMPL = new RoundedRectStrategy();
        } else {
            IMPL = new BaseStrategy();
        }
        // Runs once, at class initialization, before any constructor can use IMPL.
        IMPL.initStatic();
    }
}
