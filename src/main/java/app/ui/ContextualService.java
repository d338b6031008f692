package app.ui;

import android.content.Context;

/**
 * A service bound to a context and its settings, as ContextServiceFactory builds it.
 */
public final class ContextualService {
    public final Context context;

    public final Settings2 settings;

    public ContextualService(Context context, Settings2 settings) {
        this.context = context;
        this.settings = settings;
    }
}
