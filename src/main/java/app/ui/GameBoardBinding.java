/*
 * Data-binding class for the game board screen. It keeps final references to the grid, the
 * achievement and leaderboard buttons, the preview, hint, menu and share tiles, and the player
 * icon and name, plus a mutable view model field. Both static factories end in
 * ViewDataBinding.inflateInternal with one fixed layout resource id. The non-deprecated overload
 * supplies the default binding component. Concrete subclasses implement setViewModel.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.vallavio.game.twentyfortyenght.view.GridTileLayout;
import com.vallavio.game.twentyfortyenght.view.SelectableLinearLayout;

public abstract class GameBoardBinding extends ViewDataBinding {

    public final SelectableLinearLayout achievementsButton;

    public final SelectableLinearLayout leaderboardsButton;

    public final GridTileLayout gridLayout;

    public final SelectableLinearLayout previewTile;

    public final SelectableLinearLayout hintTile;

    public final ImageView playerIcon;

    public final SelectableLinearLayout menuTile;

    public final SelectableLinearLayout shareTile;

    public final TextView playerName;

    public MainMenuViewModel viewModel;

    /**
     * Only nine of the views passed in are stored as fields; the two guidelines, adText and
     * playAreaLayout are accepted but not kept.
     */
    public GameBoardBinding(Object _bindingComponent, View _root, int _localFieldCount, SelectableLinearLayout achievementsButton, SelectableLinearLayout leaderboardsButton, GridTileLayout gridLayout, Guideline playAreaLeftGuideline, Guideline playAreaRightGuideline, SelectableLinearLayout previewTile, SelectableLinearLayout hintTile, ImageView playerIcon, SelectableLinearLayout menuTile, TextView adText, SelectableLinearLayout shareTile, TextView playerName, LinearLayout playAreaLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achievementsButton = achievementsButton;
        this.leaderboardsButton = leaderboardsButton;
        this.gridLayout = gridLayout;
        this.previewTile = previewTile;
        this.hintTile = hintTile;
        this.playerIcon = playerIcon;
        this.menuTile = menuTile;
        this.shareTile = shareTile;
        this.playerName = playerName;
    }

    public abstract void setViewModel(MainMenuViewModel viewModel);

    /**
     * Delegates with DefaultComponents.getDefaultComponent() as the component, so callers need not
     * pick one; root and attachToRoot keep their LayoutInflater meaning.
     */
    public static GameBoardBinding inflateLayout(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateLayoutDeprecated(inflater, root, attachToRoot, DefaultComponents.getDefaultComponent());
    }

    @Deprecated
    public static GameBoardBinding inflateLayoutDeprecated(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is fixed here, so every inflation through this class produces the same
        // board layout.
        return ViewDataBinding.inflateInternal(inflater, 2131624007, root, attachToRoot, component);
    }
}
