/*
 * An abstract base for menu action providers that only forwards the Context to androidx's
 * ActionProvider.
 */
package app.ui;

import android.content.Context;

import androidx.core.view.ActionProvider;

/** The action provider a menu item (MenuItemImpl) can carry: androidx's {@link ActionProvider}. */
public abstract class MenuActionProvider extends ActionProvider {
    public MenuActionProvider(Context context) {
        super(context);
    }
}
