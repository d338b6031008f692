/*
 * Collects appcompat and platform attribute ids together with the indices into each styleable
 * array. Callers pass an array to obtainStyledAttributes and read each value at the matching index
 * constant.
 */
package app.ui;

/** Appcompat attribute ids and styleable indices read by the app's tab bar, popups and view helpers. */
public final class StyleAttrs {
    /**
     * The two indices below come from appcompat's generated PopupWindow styleable, so they stay in
     * step with this array.
     */
    public static final int[] POPUP_WINDOW_STYLEABLE = androidx.appcompat.R.styleable.PopupWindow;
    public static final int OVERLAP_ANCHOR = androidx.appcompat.R.styleable.PopupWindow_overlapAnchor;
    public static final int POPUP_BACKGROUND = androidx.appcompat.R.styleable.PopupWindow_android_popupBackground;

    /**
     * Check-mark attributes of a CheckedTextView. Appcompat 1.3.1 has no styleable of its own for them, so
     * the platform attributes are read; the platform check mark also stands for the compat one.
     */
    public static final int[] CHECKED_TEXT_VIEW_STYLEABLE = {
            android.R.attr.checkMark, android.R.attr.checkMarkTint, android.R.attr.checkMarkTintMode};
    /**
     * Each index is a position in CHECKED_TEXT_VIEW_STYLEABLE: the check mark at 0, the tint at 1
     * and the tint mode at 2.
     */
    public static final int CHECKED_TEXT_VIEW_CHECK_MARK = 0;
    /**
     * Reads the same slot as CHECKED_TEXT_VIEW_CHECK_MARK, so both names return the platform check
     * mark.
     */
    public static final int CHECKED_TEXT_VIEW_CHECK_MARK_COMPAT = 0;
    public static final int CHECKED_TEXT_VIEW_CHECK_MARK_TINT = 1;
    public static final int CHECKED_TEXT_VIEW_CHECK_MARK_TINT_MODE = 2;

    public static final int[] imageViewAttrs = androidx.appcompat.R.styleable.AppCompatImageView;
    public static final int srcAttr = androidx.appcompat.R.styleable.AppCompatImageView_srcCompat;
    public static final int tintAttr = androidx.appcompat.R.styleable.AppCompatImageView_tint;
    public static final int tintModeAttr = androidx.appcompat.R.styleable.AppCompatImageView_tintMode;

    /**
     * HEIGHT indexes this ActionBar styleable and only has meaning when read against that array.
     */
    public static final int[] ATTRS = androidx.appcompat.R.styleable.ActionBar;
    public static final int HEIGHT = androidx.appcompat.R.styleable.ActionBar_height;

    /**
     * These three are theme attribute ids, not indices: they name default styles that are looked
     * up in the current theme.
     */
    public static final int dropDownStyle = androidx.appcompat.R.attr.actionDropDownStyle;
    public static final int tabStyle = androidx.appcompat.R.attr.actionBarTabStyle;
    public static final int tabTextStyle = androidx.appcompat.R.attr.actionBarTabTextStyle;

    public static final int[] APP_COMPAT_THEME = androidx.appcompat.R.styleable.AppCompatTheme;
    /**
     * An index into APP_COMPAT_THEME, valid only against that array.
     */
    public static final int APP_COMPAT_THEME_MARKER = androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar;

    private StyleAttrs() {
    }
}
