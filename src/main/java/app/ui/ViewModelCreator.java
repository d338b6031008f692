package app.ui;

public final class ViewModelCreator {

    public final ChallengeViewModel createViewModel(ChallengeViewModel.Factory factory, ModelStoreOwner owner) {
        Preconditions2.checkNotNullParameter(factory, Strings.text(""));
        Preconditions2.checkNotNullParameter(owner, Strings.text(""));
        BaseViewModel viewModel = (new ModelProvider(owner, factory)).get(ChallengeViewModel.class);
        Preconditions2.checkNotNullExpressionValue(viewModel, Strings.text(""));
        return (ChallengeViewModel) viewModel;
    }
}
