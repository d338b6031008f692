/*
 * An appcompat menu builder that exposes performItemAction under a public name.
 */
package app.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu the app's menu popups show: appcompat's {@link MenuBuilder}. */
public class MenuCallback extends MenuBuilder {
    public MenuCallback(Context context) {
        super(context);
    }

    /** Performs the item's action; a sub-menu opens through {@code presenter}. */
    public boolean performItem(MenuItem item, androidx.appcompat.view.menu.MenuPresenter presenter, int flags) {
        // Returns whether the item's action was handled, and passes the flags through to
        // MenuBuilder unchanged.
        return performItemAction(item, presenter, flags);
    }
}
