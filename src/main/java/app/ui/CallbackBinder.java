/*
 * Passes the given dispatching injector to Dagger's generated members-injector helper, so the
 * dialog fragment receives it as its Android injector.
 */
package app.ui;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

public final class CallbackBinder {
    public static void bindCallback(DaggerDialogFragment holder, DispatchingAndroidInjector<Object> callback) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(holder, callback);
    }
}
