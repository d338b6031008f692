/*
 * Dagger factory that supplies a String: each get() obtains a ClassicFragment from its provider
 * and passes it, together with the held ViewModelHelper, to fetchString.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringFetcher implements Factory<String> {
    private final ViewModelHelper module;
    private final Provider<ClassicFragment> fragmentProvider;

    public StringFetcher(ViewModelHelper module, Provider<ClassicFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static StringFetcher create(ViewModelHelper module, Provider<ClassicFragment> fragmentProvider) {
        return new StringFetcher(module, fragmentProvider);
    }

    @Override
    public String get() {
        return fetchString(module, fragmentProvider.get());
    }

    public static String fetchString(ViewModelHelper helper, ClassicFragment instance) {
        String extra = helper.getArgument(instance);
        // Dagger's checkNotNull throws NullPointerException when the helper returns null, so null
        // never reaches injection.
        Preconditions.checkNotNull(extra);
        return extra;
    }

}
