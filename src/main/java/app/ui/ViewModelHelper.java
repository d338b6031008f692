/*
 * Fetches a fragment's string argument and its ClassicViewModel, checking inputs and results for
 * null.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelHelper {
    public final String getArgument(ClassicFragment fragment) {
        Preconditions2.checkNotNull(fragment, StringDecoder.decode(""));
        // Looks up the string under the decoded key in the fragment's required arguments; an
        // absent value throws NullPointerException below instead of returning null.
        String string = fragment.requireArguments().getString(StringDecoder.decode("b1"));
        if (string != null) {
            return string;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    public final ClassicViewModel getViewModel(ClassicViewModel.Factory factory, ClassicFragment fragment) {
        Preconditions2.checkNotNull(factory, StringDecoder.decode(""));
        Preconditions2.checkNotNull(fragment, StringDecoder.decode(""));
        // The provider caches the model in the fragment's store, so the factory runs only on the
        // first call for that fragment.
        ViewModel viewModel = new ViewModelProvider(fragment, factory).get(ClassicViewModel.class);
        Preconditions2.checkNotNull(viewModel, StringDecoder.decode(""));
        return (ClassicViewModel) viewModel;
    }
}
