/*
 * Holds a bound service: the ServiceConnection, the RemoteService and its ComponentName, all
 * final. getBinder asks the service for its IBinder on every call instead of keeping one.
 */
package app.ui;

import android.content.ComponentName;
import android.os.IBinder;
import android.content.ServiceConnection;

public final class ServiceBinding {
	public final ServiceConnection connection;
	public final RemoteService service;
	public final ComponentName componentName;

	public ServiceBinding(ServiceConnection connection, RemoteService service, ComponentName componentName) {
		this.connection = connection;
		this.service = service;
		this.componentName = componentName;
	}

	public IBinder getBinder() {
		return service.asBinder();
	}

	public ComponentName getComponentName() {
		return this.componentName;
	}
}
