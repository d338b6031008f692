/*
 * Writes a dispatching injector into a Dagger fragment by delegating to Dagger's members injector,
 * so the fragment can later inject its child fragments.
 */
package app.ui;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;

/**
 * Sets the fragment's dispatching injector, which its child fragments are injected from.
 */
public final class FragmentInjector {
    private FragmentInjector() {
    }

    public static void injectFragment(DaggerFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    }
}
