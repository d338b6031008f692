package app.ui;

import android.view.MenuItem;

/** An item of a menu shown by a {@link MenuDisplay} (appcompat's menu item, which is final). */
public interface MenuItemData extends MenuItem {
}
