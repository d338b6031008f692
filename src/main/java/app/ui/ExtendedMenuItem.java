/*
 * Extends the platform menu item with setters that return this interface, so calls can be chained,
 * plus a getter for the action provider.
 */
package app.ui;

import android.view.MenuItem;

/** A menu item with the support setters of appcompat's menu items; MenuItemImpl implements it. */
public interface ExtendedMenuItem extends MenuItem {
    ExtendedMenuItem setSupportActionProvider(MenuActionProvider actionProvider);

    MenuActionProvider getSupportActionProvider();

    ExtendedMenuItem setSupportContentDescription(CharSequence contentDescription);

    ExtendedMenuItem setSupportTooltipText(CharSequence tooltipText);
}
