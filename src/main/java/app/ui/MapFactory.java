/*
 * A static factory that turns the two maps of injector factory providers into a
 * DispatchingAndroidInjector. It holds no state and does no lookup of its own.
 */
package app.ui;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

/**
 * Builds the DispatchingAndroidInjector from the class-keyed and the string-keyed maps of injector
 * factory providers (DispatchingAndroidInjector_Factory.newInstance).
 */
public final class MapFactory {
    private MapFactory() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> DispatchingAndroidInjector<T> create(
            Map<Class<?>, ? extends Provider<? extends AndroidInjector.Factory<?>>> injectorFactoriesWithClassKeys,
            Map<String, ? extends Provider<? extends AndroidInjector.Factory<?>>> injectorFactoriesWithStringKeys) {
        // The raw Map casts bridge the wildcard parameter types to the types newInstance takes.
        // The maps are passed on as they are, with no copy and no check here.
        return DispatchingAndroidInjector_Factory.newInstance((Map) injectorFactoriesWithClassKeys, (Map) injectorFactoriesWithStringKeys);
    }
}
