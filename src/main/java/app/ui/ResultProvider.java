/*
 * Implementers write only getResultFlow, and the default androidInjector returns it, so the
 * MembersInjector it gives must itself be an AndroidInjector.
 */
package app.ui;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/** dagger-android's {@link HasAndroidInjector}, its injector given as {@link #getResultFlow()}. */
public interface ResultProvider extends HasAndroidInjector {

    MembersInjector<Object> getResultFlow();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return getResultFlow();
    }
}
