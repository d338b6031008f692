/*
 * Stores the MenuCallback it was built with in a public field, besides passing it to appcompat's
 * adapter.
 */
package app.ui;

import android.view.LayoutInflater;

/** Appcompat's menu adapter, keeping the menu it shows. */
public class MenuAdapter extends androidx.appcompat.view.menu.MenuAdapter {
    public final MenuCallback menu;

    public MenuAdapter(MenuCallback menu, LayoutInflater inflater, boolean overflowOnly, int itemLayoutRes) {
        super(menu, inflater, overflowOnly, itemLayoutRes);
        this.menu = menu;
    }
}
