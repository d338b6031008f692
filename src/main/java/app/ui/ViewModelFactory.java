package app.ui;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory {
	@NotNull
	public final GameViewModel createViewModel (@NotNull GameViewModel.Factory viewModelFactory, @NotNull ViewModelStoreOwner viewModelStoreOwner) {
		ViewModel viewModel = (new ViewModelProvider(viewModelStoreOwner, viewModelFactory)).get(GameViewModel.class);
		return (GameViewModel) viewModel;
	}
}
