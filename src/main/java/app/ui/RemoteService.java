package app.ui;

import android.support.customtabs.ICustomTabsCallback;

/** The browser's callback interface of a custom-tabs session. */
public interface RemoteService extends ICustomTabsCallback {
}
