/*
 * Builds a RelativeLayout holding one clipped, rounded frame, which stacks a small end-aligned
 * icon view over a centered text view and carries touch-press feedback as its foreground. The
 * frame's background is one of two shape drawables. The other drawable's fill follows badgeColor.
 * Each color is kept both as a public int and as a drawable fill. The two setters update the pair
 * together, so colors should be changed through them rather than by writing the fields.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.sdk.R;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LockBadgeView extends RelativeLayout {
    /**
     * Starts as the theme's colorAccent value. It matches badgeBackground's fill only after
     * setBadgeColor has run.
     */
    public int badgeColor;
    public final MaterialShapeDrawable badgeBackground;
    public int circleBackgroundColor;
    /**
     * Set as the frame's background, so its fill is what shows behind the icon and the number.
     */
    public final MaterialShapeDrawable circleBackground;
    /**
     * Holds the RoundCornerFrame built in the constructor, which contains the icon and the text
     * and is the only child added directly to this layout.
     */
    public final FrameLayout circleImageView;
    public final ImageView lockImageView;
    public final TextView numberTextView;

    public final int getBadgeColor() {
        return this.badgeColor;
    }

    public final int getCircleBackgroundColor() {
        return this.circleBackgroundColor;
    }

    public final FrameLayout getCircleImageView() {
        return this.circleImageView;
    }

    public final ImageView getLockImageView() {
        return this.lockImageView;
    }

    public final TextView getNumberTextView() {
        return this.numberTextView;
    }

    /**
     * Writes the int and the drawable fill together; assigning the public field alone would leave
     * the drawn color unchanged.
     */
    public final void setBadgeColor(int value) {
        this.badgeColor = value;
        this.badgeBackground.setFillColor(ColorStateList.valueOf(value));
    }

    /**
     * Same pairing for the frame's background drawable, so the new fill shows on the frame.
     */
    public final void setCircleBackgroundColor(int value) {
        this.circleBackgroundColor = value;
        this.circleBackground.setFillColor(ColorStateList.valueOf(value));
    }

    // Bits set in mask select the default for the matching argument.
    public LockBadgeView(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 (bits 2 and 4) passes null for attrs and 0 for defStyleAttr but
        // keeps defStyleRes; bit 1 is not consulted here.
        this(ctx, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public LockBadgeView(Context ctx, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(ctx, attrs, defStyleAttr, defStyleRes);
        // The corner size set here is overridden by the shape model applied below, which sets only
        // the top-left and bottom-right corners and leaves the other two at the builder's default.
        MaterialShapeDrawable badgeDrawable = MaterialShapeDrawable.createWithElevationOverlay(ctx);
        badgeDrawable.setCornerSize(ViewUtils.viewDpToFloat(this, 13));
        ShapeAppearanceModel.Builder badgeShape = ShapeAppearanceModel.builder();
        badgeShape.setTopLeftCornerSize(ViewUtils.viewDpToFloat(this, 13));
        badgeShape.setBottomRightCornerSize(ViewUtils.viewDpToFloat(this, 13));
        badgeDrawable.setShapeAppearanceModel(badgeShape.build());
        this.badgeBackground = badgeDrawable;
        MaterialShapeDrawable circleDrawable = MaterialShapeDrawable.createWithElevationOverlay(ctx);
        circleDrawable.setCornerSize(ViewUtils.viewDpToFloat(this, 13));
        ShapeAppearanceModel.Builder circleShape = ShapeAppearanceModel.builder();
        // All four corners share one size here, unlike the badge shape above.
        circleShape.setAllCornerSizes(ViewUtils.viewDpToFloat(this, 13));
        circleDrawable.setShapeAppearanceModel(circleShape.build());
        this.circleBackground = circleDrawable;
        // The theme colors are only stored at this point; nothing in the constructor pushes them
        // into the drawables' fills, and only the setters do that.
        this.badgeColor = ViewUtils.getViewThemeColor(this, R.attr.colorAccent, 0, 2, null);
        this.circleBackgroundColor = ViewUtils.getViewThemeColor(this, 2130968844, 0, 2, null);
        RoundCornerFrame frame = new RoundCornerFrame(ctx);
        // Unqualified LayoutParams is RelativeLayout.LayoutParams: full width, with a height that
        // wraps the icon and text.
        frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Clipping to the rounded outline from CircleOutlineProvider trims the content and press
        // ripple to the rounded corners. Turning off padding clipping lets children draw into the
        // padding.
        frame.setClipToOutline(true);
        frame.setOutlineProvider(new CircleOutlineProvider(frame));
        frame.setClipToPadding(false);
        frame.setBackground(this.circleBackground);
        this.circleImageView = frame;
        ImageView lockView = new ImageView(ctx);
        // Square icon box of 24 converted by ViewUtils.viewDpToPx, pinned to the end edge, with 4
        // of padding on each side that insets the image.
        FrameLayout.LayoutParams lockParams = new FrameLayout.LayoutParams(ViewUtils.viewDpToPx(lockView, 24), ViewUtils.viewDpToPx(lockView, 24));
        lockParams.gravity = Gravity.END;
        lockView.setLayoutParams(lockParams);
        int iconPadding = ViewUtils.viewDpToPx(lockView, 4);
        lockView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.lockImageView = lockView;
        this.circleImageView.addView(lockImageView);
        // A generated id gives the frame an id that is unique at runtime, so RelativeLayout rules
        // can refer to it.
        int generatedId = View.generateViewId();
        circleImageView.setId(generatedId);
        addView(circleImageView);
        TextView numberView = new TextView(ctx);
        // Full width plus horizontal text gravity centers the number across the frame, and
        // CENTER_VERTICAL centers it in the frame's height. The text size of 20 is in sp, the
        // default unit.
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        numberParams.gravity = Gravity.CENTER_VERTICAL;
        numberView.setLayoutParams(numberParams);
        numberView.setGravity(Gravity.CENTER_HORIZONTAL);
        numberView.setTextSize(20f);
        this.numberTextView = numberView;
        this.circleImageView.addView(numberTextView);
        // Resolves the theme's selectableItemBackground for press feedback. The TypedArray has to
        // be recycled once the drawable has been read.
        TypedArray attributes = ctx.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        circleImageView.setForeground(attributes.getDrawable(0));
        attributes.recycle();
    }
}
