/*
 * Returns the ChallengeViewModel held in the given owner's store, letting the factory build one
 * only when the store has none yet, so repeated calls with the same owner return one instance.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelCreator {

    public final ChallengeViewModel createViewModel(ChallengeViewModel.Factory factory, ViewModelStoreOwner owner) {
        Preconditions2.checkNotNullParameter(factory, Strings.text(""));
        Preconditions2.checkNotNullParameter(owner, Strings.text(""));
        ViewModel viewModel = (new ViewModelProvider(owner, factory)).get(ChallengeViewModel.class);
        Preconditions2.checkNotNullExpressionValue(viewModel, Strings.text(""));
        return (ChallengeViewModel) viewModel;
    }
}
