/*
 * Stand-alone menu item that keeps the state callers set and returns it. Checkable, checked,
 * enabled and hidden states share one int of bit flags, so each setter clears its bit and sets it
 * again as asked. Icon tint settings are remembered and re-applied whenever the icon or either
 * tint changes, so the order of setIcon and the tint setters does not matter. Action views, action
 * providers and expand listeners are not supported and throw UnsupportedOperationException;
 * submenus, menu info and click listeners are absent or ignored.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.content.ContextCompat;

public class MenuItemImpl implements ExtendedMenuItem {
    /**
     * Bit masks within flags; HIDDEN is stored inverted, so the default value, ENABLED alone (16),
     * means enabled, visible, not checkable and not checked.
     */
    private static final int CHECKABLE = 1;
    private static final int CHECKED = 2;
    private static final int ENABLED = 16;
    private static final int HIDDEN = 8;
    public char alphabeticShortcut;
    /**
     * Both shortcut modifier fields default to Ctrl until a setter that takes modifiers replaces
     * them.
     */
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence contentDescription;
    public Context context;
    public int flags = ENABLED;
    public Drawable icon;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    /**
     * Record whether a tint list or mode was ever set, even to null, so applyIconTint knows which
     * to apply; nothing resets them.
     */
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;
    public final int itemId;
    public Intent intent;
    public final int groupId;
    public final int order;
    public char numericShortcut;
    public int numericModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence title;
    public CharSequence titleCondensed;
    public CharSequence tooltipText;

    /**
     * categoryOrder is accepted but not stored; getOrder returns ordering.
     */
    public MenuItemImpl(Context context, int groupId, int id, int categoryOrder, int ordering, CharSequence title) {
        this.context = context;
        this.itemId = id;
        this.groupId = groupId;
        this.order = ordering;
        this.title = title;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        return itemId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public ExtendedMenuItem setSupportActionProvider(MenuActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuActionProvider getSupportActionProvider() {
        return null;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean isVisible() {
        return (flags & HIDDEN) == 0;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        // setActionViewResource always throws UnsupportedOperationException, so the caller gets
        // that exception and the next line is never reached.
        setActionViewResource(resId);
        throw null;
    }

    @Override
    public MenuItem setActionView(View view) {
        // As above, setActionViewView always throws UnsupportedOperationException before the next
        // line runs.
        setActionViewView(view);
        throw null;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stores the letter in lower case, so 'Q' and 'q' give the same shortcut; the modifiers
        // keep their current value.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState adds the generic modifier bit when only a left or right variant is
        // given; for example, META_SHIFT_LEFT_ON also gets META_SHIFT_ON.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Set flag depending on checkable flag given
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // Set flag depending on whether we are setting it checked
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        setSupportContentDescription(contentDescription);
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // For example, from the default 16, setEnabled(false) gives (16 & ~16) | 0 = 0, and
        // setEnabled(true) then restores 16 without touching the other bits.
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconResId) {
        // Needs a non-null context; the drawable is loaded here and then tinted if any tint
        // setting was given.
        icon = ContextCompat.getDrawable(context, iconResId);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        // The flag is set even when the list is null, so a later icon still goes through
        // applyIconTint's wrap step.
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        // The listener is discarded; nothing in this class dispatches clicks.
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // Routes through withShowAsAction to setShowAsAction, which has an empty body, so the
        // value changes nothing here.
        withShowAsAction(actionEnum);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Needs a non-null context; an unknown string resource id makes getString throw
        // Resources.NotFoundException.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        setSupportTooltipText(tooltipText);
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visible clears HIDDEN and hidden sets it: from the default 16, setVisible(false) gives
        // 24, and isVisible reads 24 & 8 != 0 as false.
        flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }

    public ExtendedMenuItem setActionViewResource(int resId) {
        throw new UnsupportedOperationException();
    }

    public ExtendedMenuItem setActionViewView(View view) {
        throw new UnsupportedOperationException();
    }

    public ExtendedMenuItem withShowAsAction(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    public final void applyIconTint() {
        // Nothing happens without an icon or without any tint having been set, so an untinted icon
        // is stored as given.
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = DrawableTinting.wrap(icon);
            // mutate() gives the drawable its own state, so applying tint here does not change
            // other drawables loaded from the same resource.
            icon = icon.mutate();

            // Only the settings actually made are applied, leaving the other one untouched.
            if (hasIconTint) {
                DrawableTinting.setTintList(icon, iconTintList);
            }

            if (hasIconTintMode) {
                DrawableTinting.setTintMode(icon, iconTintMode);
            }
        }
    }

    /**
     * setContentDescription delegates here, so both entry points store the same field.
     */
    @Override
    public ExtendedMenuItem setSupportContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public ExtendedMenuItem setSupportTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }
}
