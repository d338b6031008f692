/*
 * Gets the GameDialogsViewModel scoped to the given store owner: the supplied factory creates it
 * on first request, and later calls return the instance kept in the owner's ViewModelStore.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory {
	@NotNull
	public final GameDialogsViewModel createViewModel (@NotNull GameDialogsViewModel.Factory viewModelFactory, @NotNull ViewModelStoreOwner viewModelStoreOwner) {
		ViewModel viewModel = (new ViewModelProvider(viewModelStoreOwner, viewModelFactory)).get(GameDialogsViewModel.class);
		return (GameDialogsViewModel) viewModel;
	}
}
