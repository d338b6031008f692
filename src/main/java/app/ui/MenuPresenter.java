package app.ui;

import android.content.Context;

/** Appcompat's menu presenter, with the callbacks the decompiled code declares on it. */
public interface MenuPresenter extends androidx.appcompat.view.menu.MenuPresenter {
    void initForMenu(Context context, MenuCallback menu);

    boolean onSubMenuSelected(MenuCallback subMenu, MenuItemData item);

    boolean onMenuItemSelected(MenuCallback menu, MenuItemData item);
}
