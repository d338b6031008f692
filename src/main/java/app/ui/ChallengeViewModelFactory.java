/*
 * Dagger factory that yields a ChallengeViewModel: get() reads a ViewModelCreator, a
 * ChallengeViewModel.Factory and a ViewModelStoreOwner from their providers and hands them to the
 * static provide method, which asks the creator to build the view model for that owner. provide
 * throws through Preconditions.checkNotNull if the creator returns null, so callers never receive
 * a null view model.
 */
package app.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeViewModelFactory implements Factory<ChallengeViewModel> {
    private final Provider<ViewModelCreator> creatorProvider;
    private final Provider<ChallengeViewModel.Factory> factoryProvider;
    private final Provider<ViewModelStoreOwner> ownerProvider;

    public ChallengeViewModelFactory(Provider<ViewModelCreator> creatorProvider, Provider<ChallengeViewModel.Factory> factoryProvider, Provider<ViewModelStoreOwner> ownerProvider) {
        this.creatorProvider = creatorProvider;
        this.factoryProvider = factoryProvider;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public ChallengeViewModel get() {
        // Each call reads all three providers again, so whether instances are shared depends on
        // how those providers are bound.
        return provide(creatorProvider.get(), factoryProvider.get(), ownerProvider.get());
    }

    public static ChallengeViewModelFactory create(Provider<ViewModelCreator> creatorProvider, Provider<ChallengeViewModel.Factory> factoryProvider, Provider<ViewModelStoreOwner> ownerProvider) {
        return new ChallengeViewModelFactory(creatorProvider, factoryProvider, ownerProvider);
    }

    public static ChallengeViewModel provide(ViewModelCreator creator, ChallengeViewModel.Factory factory, ViewModelStoreOwner owner) {
        ChallengeViewModel viewModel = creator.createViewModel(factory, owner);
        Preconditions.checkNotNull(viewModel);
        return (ChallengeViewModel) viewModel;
    }
}
