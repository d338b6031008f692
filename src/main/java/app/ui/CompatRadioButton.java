/*
 * Radio button that sends button-drawable tinting to CompoundButtonHelper, background tinting to
 * BackgroundTintHelper, compound-drawable tints to TextHelper, and caps and input filters to an
 * EmojiTextViewHelper. The constructor wraps the context and logs if the theme is not AppCompat.
 * It then creates each helper and loads it from the same attrs and default style. Tint setters and
 * getters forward to their helper when it exists, and each drawable-state change reapplies the
 * background and compound-drawable tints.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A {@link RadioButton} with tintable button and background drawables and emoji support.
 */
public class CompatRadioButton extends RadioButton implements TintableBackground, TintableButton {
    /**
     * These three helpers are null while the superclass constructor runs, which is why each use
     * below checks for null first.
     */
    public final CompoundButtonHelper compoundButtonHelper;
    public final BackgroundTintHelper backgroundHelper;
    public final TextHelper textHelper;

    public CompatRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, ThemeAttrIds.RADIO_BUTTON_STYLE);
    }

    /**
     * Created on first use by getEmojiTextViewHelper rather than in the constructor, so setAllCaps
     * or setFilters invoked during superclass construction still find a helper.
     */
    public EmojiTextViewHelper emojiTextViewHelper;

    public CompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before it reaches the superclass, so getContext() returns the
        // wrapped context for the helpers and theme check below.
        super(TintContexts.wrap(context), attrs, defStyleAttr);
        // Only logs an error when the AppCompat theme marker is missing; construction continues
        // either way.
        ThemeColorUtils.checkAppCompatTheme(this, getContext());

        compoundButtonHelper = new CompoundButtonHelper(this);
        compoundButtonHelper.loadFromAttributes(attrs, defStyleAttr);

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);

        textHelper = new TextHelper(this);
        textHelper.loadFromAttributes(attrs, defStyleAttr);

        // Goes through the lazy getter because the helper may already exist from calls made during
        // superclass construction.
        getEmojiTextViewHelper().loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolves the id to a drawable and goes through the Drawable overload so the
        // compound-button helper is notified as well.
        setButtonDrawable(DrawableResources.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(Drawable buttonDrawable) {
        super.setButtonDrawable(buttonDrawable);
        // The superclass constructor can set the button drawable before the helper is assigned, so
        // the hook is skipped in that case.
        if (compoundButtonHelper != null) {
            compoundButtonHelper.onSetButtonDrawable();
        }
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        getEmojiTextViewHelper().setAllCaps(allCaps);
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The emoji helper receives the caller's filters and returns the array that is actually
        // installed.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        getEmojiTextViewHelper().setEnabled(enabled);
    }

    @Override
    public void setSupportButtonTintList(ColorStateList tint) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.setSupportButtonTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportButtonTintList() {
        // Returns null, not a default tint, when no helper exists.
        return compoundButtonHelper != null ? compoundButtonHelper.getSupportButtonTintList() : null;
    }

    @Override
    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (compoundButtonHelper != null) {
            compoundButtonHelper.setSupportButtonTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return compoundButtonHelper != null ? compoundButtonHelper.getSupportButtonTintMode() : null;
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintList(tint);
        }
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setSupportBackgroundTintMode(tintMode);
        }
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (backgroundHelper != null) {
            // Tints are reapplied after each drawable-state change, such as pressed or checked, so
            // they follow the new state.
            backgroundHelper.applySupportBackgroundTint();
        }
        if (textHelper != null) {
            textHelper.applyCompoundDrawablesTints();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable(background);
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        int superValue = super.getCompoundPaddingLeft();
        // The helper receives the superclass padding and returns the value to report; without a
        // helper the superclass value is returned unchanged.
        return compoundButtonHelper != null ? compoundButtonHelper.getCompoundPaddingLeft(superValue) : superValue;
    }

    private EmojiTextViewHelper getEmojiTextViewHelper() {
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return emojiTextViewHelper;
    }
}
