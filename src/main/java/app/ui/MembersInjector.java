/*
 * Aliases dagger.android's injector under the name that generated code refers to. Subtypes add
 * nothing beyond the narrowed create.
 */
package app.ui;

import dagger.android.AndroidInjector;

/**
 * dagger.android's AndroidInjector under the name the generated graph uses. PresenterCallback is
 * AndroidInjector.Factory; its create is narrowed so that callers get a MembersInjector back.
 */
public interface MembersInjector<T> extends AndroidInjector<T> {

    interface PresenterCallback<T> extends AndroidInjector.Factory<T> {
        @Override
        MembersInjector<T> create(T instance);
    }
}
