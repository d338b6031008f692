/*
 * Adds a static helper that injects a Fragment through AndroidSupportInjection, which looks the
 * injector up from the fragment's hosts; everything else comes from MembersInjector.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * The same AndroidInjector as MembersInjector (its PresenterCallback is inherited). The static
 * inject is AndroidSupportInjection.inject, for fragments that do not extend a Dagger base class.
 */
public interface Injector<T> extends MembersInjector<T> {

    static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
