/*
 * Shows the main menu screen: inflates GameBoardBinding, binds the view model, draws a preview
 * grid and routes tile clicks to activities or a dialog. The viewModel field must be set before
 * onCreate, because onCreate calls attachView on it. The lifecycle steps build on each other.
 * onCreate and onResume attach the activity's content view. onCreateView inflates the layout and
 * registers grid callbacks. onViewCreated runs init and subscribes to the view model's event
 * streams, each of which starts an activity for a result. onStart clears the grid and asks the
 * view model to refresh it. Only results for RC_START_RESULT are passed back to the view model.
 */
package app.ui;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import java.util.HashMap;
import java.util.List;

import dagger.android.support.DaggerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainMenuFragment extends DaggerFragment implements View.OnClickListener, Dialogs.Listener {
	/**
	 * Request codes given to startActivityForResult by the event observers in onViewCreated;
	 * onActivityResult reacts only to RC_START_RESULT.
	 */
	private static final int RC_START_GAME = 19610, RC_START_SETTINGS = 19611, RC_START_RESULT = 9009;

	public MainMenuViewModel viewModel;
	public GameBoardBinding binding;

	@Override
	public void onRuleSelected (@NonNull BoardRule rule) {
		final Intent intent = new Intent();
		intent.setClassName(requireContext(), rule.getActivityClassName());
		intent.putExtra(Strings.getText(""), viewModel.getRule());
		intent.putExtra(Strings.getText("x1"), true);
		startActivity(intent);
	}

	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data) {
		// The data intent can be null when the started activity returns without one; it is passed
		// to handleResult unchanged.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case RC_START_RESULT:
				viewModel.handleResult(data);
				break;
		}
	}

	@Override
	public void onClick (@NonNull View view) {
		// All four menu tiles share this listener, registered in onCreateView; a click on any
		// other view falls through and does nothing.
		switch (view.getId()) {
			case R.id.preview_tile: {
				Analytics.logEvent(Analytics.INSTANCE, Strings.getText(""), null, 2, null);
				final FragmentActivity activity = getActivity();
				final Class<?> activityType = viewModel.getRule().getElementType();
				final Intent intent = new Intent(activity, activityType);

				// Intro animation stays on unless the config resource disables it, so the extra
				// carries the inverted resource value.
				final boolean animateBoard = !getResources().getBoolean(R.bool.config_disable_intro_animations);

				intent.putExtra(Strings.getText(""), viewModel.getRule());
				intent.putExtra(Strings.getText("x2"), animateBoard);
				startActivity(intent);
				break;
			}
			case R.id.share_tile: {
				Analytics.logEvent(Analytics.INSTANCE, Strings.getText(""), null, 2, null);
				final FragmentActivity activity = requireActivity();

				// Each pair links a shared view to a transition name, so the started activity can
				// animate both the tapped tile and the grid.
				final Pair[] v = {Pair.create((View) view, getString(R.string.item_transition)),
				                  Pair.create((View) binding.gridLayout, getString(R.string.grid_layout_transition))};
				final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, v);
				final Intent intent = new Intent();
				intent.setClassName(requireContext(), viewModel.getRule().getActivityClassName());
				intent.putExtra(Strings.getText(""), viewModel.getRule());
				startActivity(intent, options.toBundle());
				break;
			}
			case R.id.hint_tile: {
				final BoardRule rule = viewModel.getRule();
				// This fragment is passed as the dialog's listener, so choosing a rule comes back
				// through onRuleSelected.
				Dialogs.factory.create(this, rule, R.string.board_rule_title).show(requireFragmentManager(), Strings.getText(""));
				break;
			}
			case R.id.menu_tile:
				final Context ctx = getContext();
				// Settings are opened directly here, not through settingsEvents, so no result
				// comes back for this launch.
				startActivity(new Intent(ctx, SettingsActivity.class));
				break;
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// attachView gets the activity's content root; requireActivity throws if the fragment is
		// not attached.
		View v = requireActivity().findViewById(android.R.id.content);

		viewModel.attachView(v);
	}

	@Override
	public View onCreateView (@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// attachToParent is false because the fragment manager adds the returned root view itself.
		binding = GameBoardBinding.inflateLayout(layoutInflater, viewGroup, false);

		binding.setViewModel(viewModel);
		// A lifecycle owner is needed for LiveData expressions in the layout to update the views.
		binding.setLifecycleOwner(this);

		GridTileLayout gridLayout = binding.gridLayout;
		// The grid is sized from the current rule and the value returned by
		// PreferenceStore.migrateLegacyPrefs.
		gridLayout.setGrid(viewModel.getRule(), PreferenceStore.migrateLegacyPrefs());
		// The preview draws only clears and spawns; merge, remove and move callbacks are empty, so
		// tiles appear but never animate.
		viewModel.setCallbacks(new GameCallbacks() {
			@Override
			public void onBoardCleared () {
				binding.gridLayout.clearTiles();

			}

			@Override
			public void onTileSpawned (@NonNull Tile tile, boolean isNextTile) {
				binding.gridLayout
						.spawnTile(tile.getValue(), tile.getPosition().getRow(), tile.getPosition().getColumn(),
						           isNextTile, null);
			}

			@Override
			public void onTilesMerged (@NonNull List<Tile> dependents, @NonNull Tile mergedTile) {
			}

			@Override
			public void onTileRemoved (@NonNull Tile removedTile) {
			}

			@Override
			public void onTileMoved (@NonNull Position fromPosition, @NonNull Position toPosition) {
			}
		});

		binding.menuTile.setOnClickListener(this);
		final Resources resources = getResources();
		// The padding resource depends on whether the rule is enabled, which gives the menu icon
		// different insets.
		final int paddingKey = viewModel.getRule().isEnabled() ? R.dimen.alt_menu_img_padding : R.dimen.menu_img_padding;
		final int padding = resources.getDimensionPixelSize(paddingKey);
		binding.menuTile.setPadding(padding, padding, padding, padding);
		binding.previewTile.setOnClickListener(this);
		binding.hintTile.setOnClickListener(this);
		binding.shareTile.setOnClickListener(this);

		return binding.getRoot();
	}

	@Override
	public void onResume () {
		super.onResume();
		// Attaches again on each resume, so on first display attachView runs from both onCreate
		// and onResume.
		View v = requireActivity().findViewById(android.R.id.content);

		viewModel.attachView(v);
	}

	@Override
	public void onStart () {
		super.onStart();
		// Clearing first keeps the tiles respawned by refresh from stacking on top of tiles from
		// an earlier start.
		binding.gridLayout.clearTiles();
		viewModel.refresh();
	}

	@Override
	public void onViewCreated (@NonNull final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// init runs before the observers subscribe. Each CallbackObserver unwraps one event and
		// turns it into a dialog or an activity launch.
		viewModel.init();
		viewModel.dialogEvents().observe(this, new CallbackObserver<>(new Function1<Unit, Unit>() {
			@Override
			public Unit invoke (@NonNull Unit data) {
				PromptDialog.factory.create().show(requireFragmentManager(), Strings.getText(""));
				return Unit.INSTANCE;
			}
		}));

		viewModel.gameStartEvents().observe(this, new CallbackObserver<>(new Function1<Intent, Unit>() {
			@Override
			public Unit invoke (@NonNull Intent data) {
				startActivityForResult(data, RC_START_GAME);
				return Unit.INSTANCE;
			}
		}));

		viewModel.settingsEvents().observe(this, new CallbackObserver<>(new Function1<Intent, Unit>() {
			@Override
			public Unit invoke (@NonNull Intent data) {
				startActivityForResult(data, RC_START_SETTINGS);
				return Unit.INSTANCE;
			}
		}));

		viewModel.resultEvents().observe(this, new CallbackObserver<>(new Function1<Intent, Unit>() {
			@Override
			public Unit invoke (@NonNull Intent data) {
				startActivityForResult(data, RC_START_RESULT);
				return Unit.INSTANCE;
			}
		}));
	}

	public HashMap _$_findViewCache;

	/**
	 * Empties _$_findViewCache if it exists; it is called from onDestroyView, so the entries are
	 * dropped along with the view.
	 */
	public void clearCache () {
		if (_$_findViewCache != null) {
			_$_findViewCache.clear();
		}
	}

	@Override
	public void onDestroyView () {
		super.onDestroyView();
		clearCache();
	}
}
