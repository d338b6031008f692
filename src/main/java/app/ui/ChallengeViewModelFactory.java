package app.ui;

public final class ChallengeViewModelFactory implements BindingFactory<ChallengeViewModel> {
    public static ChallengeViewModel provide(ViewModelCreator creator, ChallengeViewModel.ModelFactory factory, ModelStoreOwner owner) {
        ChallengeViewModel viewModel = creator.createViewModel(factory, owner);
        Preconditions3.checkNotNull(viewModel);
        return (ChallengeViewModel) viewModel;
    }
}
