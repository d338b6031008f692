/*
 * Contract for a component that owns a window's menu: creating and preparing it, showing, hiding
 * and querying it, dismissing it, and setting the window callback, title and menu mode.
 */
package app.ui;

import android.view.Menu;
import android.view.Window;

public interface MenuWindowCallback {
    void onCreateMenu(Menu menu, MenuController.Callback kind);

    void prepareMenu();

    boolean showMenu();
    boolean isMenuShowPending();
    boolean hideMenu();
    boolean isMenuShowing();
    boolean canShowMenu();
    
    void dismissMenus();
    
    void setWindowCallback(Window.Callback callback);
    
    void setWindowTitle(CharSequence title);
    
    void setMenuMode(int menuMode);
}
