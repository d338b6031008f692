package app.ui;

import android.content.Context;

import androidx.core.view.ActionProvider;

/** {@link ActionProvider} under the name the decompiled code uses. */
public abstract class MenuActionProvider extends ActionProvider {
    public MenuActionProvider(Context context) {
        super(context);
    }
}
