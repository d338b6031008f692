/*
 * Requires each application subclass to supply its root injector, typed as a MembersInjector of an
 * application type.
 */
package app.ui;

import dagger.android.DaggerApplication;

/** dagger.android's DaggerApplication, whose injector the app's graph serves as a MembersInjector. */
public abstract class BaseApplication extends DaggerApplication {
    @Override
    public abstract MembersInjector<? extends BaseApplication> applicationInjector();
}
