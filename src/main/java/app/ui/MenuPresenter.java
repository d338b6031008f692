/*
 * Adds three menu callbacks, typed with the app's MenuCallback and MenuItemData, to appcompat's
 * presenter.
 */
package app.ui;

import android.content.Context;

/** Appcompat's menu presenter, with the menu and item callbacks the app's menu popups (MenuPopupBase) take. */
public interface MenuPresenter extends androidx.appcompat.view.menu.MenuPresenter {
    void initForMenu(Context context, MenuCallback menu);

    boolean onSubMenuSelected(MenuCallback subMenu, MenuItemData item);

    boolean onMenuItemSelected(MenuCallback menu, MenuItemData item);
}
