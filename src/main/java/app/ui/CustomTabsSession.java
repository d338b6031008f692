/*
 * Pairs a bound custom-tabs service with the component that provides it, and both are fixed at
 * construction.
 */
package app.ui;

import android.content.ComponentName;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

/** A custom-tabs session: the bound browser service and the component that provides it. */
public abstract class CustomTabsSession {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsSession(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public IBinder getBinder() {
        // The binder comes from the service stored at construction, so it changes only if a new
        // session is created.
        return service.asBinder();
    }

    public ComponentName getComponentName() {
        return componentName;
    }
}
