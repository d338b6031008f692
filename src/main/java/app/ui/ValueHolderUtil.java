/*
 * Assigns a dispatching Android injector to a DaggerApplication through Dagger's members-injector
 * helper, which sets the application's injector field.
 */
package app.ui;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ValueHolderUtil {
    public static void setTryValue(DaggerApplication holder, DispatchingAndroidInjector<Object> provider) {
        DaggerApplication_MembersInjector.injectAndroidInjector(holder, provider);
    }
}
