/*
 * Turns a raw bound-service connection into a custom-tabs one: on connect, the binder is wrapped
 * as the service interface and then as a session, which subclasses receive.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ICustomTabsService mService = ICustomTabsService.Stub.asInterface(service);
        CustomTabsSession mSession = new CustomTabsSession(mService, name) {};

        onCustomTabsServiceConnected(name, mSession);
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name,
                                                      CustomTabsSession session);
}
