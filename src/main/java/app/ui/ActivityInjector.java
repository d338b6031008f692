/*
 * Sets the dispatching injector on a Dagger activity by delegating to Dagger's members injector
 * for DaggerAppCompatActivity.
 */
package app.ui;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Sets the activity's dispatching injector, which its fragments are injected from.
 */
public final class ActivityInjector {
    /**
     * Only the static helper is used; the class has no instances.
     */
    private ActivityInjector() {
    }

    public static void injectActivity(DaggerAppCompatActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}
