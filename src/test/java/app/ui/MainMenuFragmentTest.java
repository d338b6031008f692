/*
 * Robolectric tests of MainMenuFragment inside HomeActivity: each test builds the activity, idles
 * the main looper so the fragments attach, clicks a tile and checks the Intent it starts or the
 * dialog it shows. Several tests first save a classic game through GameSearch. They then compare
 * its tiles, as sorted "row,column,value" strings, with the board drawn by a GameActivity built
 * from the captured intent or by the menu's preview grid.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.GameActivity;
import com.vallavio.game.twentyfortyenght.app.HomeActivity;
import com.vallavio.game.twentyfortyenght.app.SettingsActivity;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;
import com.vallavio.game.twentyfortyenght.game.Direction;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The main menu tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuFragmentTest {
    private HomeActivity home;
    private MainMenuFragment menu;

    @Before
    public void startHome() {
        // setup drives the activity through create, start and resume. Idling the main looper
        // afterwards runs the pending fragment transactions, so the menu fragment can then be
        // found.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        menu = (MainMenuFragment) findFragment(MainMenuFragment.class);
    }

    /**
     * Returns the first attached fragment of the given type, or null;
     * cancellingTheNewGameDialogStartsNothing relies on the null to see that the dialog is gone.
     */
    private Fragment findFragment(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /**
     * Returns the next activity started by the click, or null when the click started none, as for
     * the new-game tile.
     */
    private Intent click(int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    private static BoardRule ruleOf(Intent intent) {
        // The rule travels as a Serializable extra under the key that Strings.decode returns.
        return (BoardRule) intent.getSerializableExtra(Strings.decode(""));
    }

    // On a small screen each of the six menu tiles scrolls into full view above the bottom navigation
    @Test
    public void everyMenuTileCanBeReached() {
        // getLocationInWindow fills x then y, so navigation[1] is the top edge of the bottom
        // navigation in window coordinates.
        int[] navigation = new int[2];
        home.findViewById(R.id.home_navigation).getLocationInWindow(navigation);
        GameBoardBinding binding = menu.binding;
        for (View tile : new View[] {binding.shareTile, binding.previewTile, binding.hintTile, binding.menuTile,
                binding.leaderboardsButton, binding.achievementsButton}) {
            // Asking for the tile's whole rectangle with immediate set scrolls without animation.
            // The visible rectangle must then have the tile's full height and end at or above the
            // navigation's top.
            tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
            Rect shown = new Rect();
            assertTrue(tile.getGlobalVisibleRect(shown));
            assertEquals(tile.getHeight(), shown.height());
            assertTrue(shown.bottom <= navigation[1]);
        }
    }

    /**
     * The tile and the preview grid carry the transition names that the shared-element start uses.
     * The click must start GameActivity for a result with a non-null options bundle, and the game
     * built from that intent must restore the saved tiles.
     */
    @Test
    public void playOpensTheSavedClassicGameWithTheTileAndGridShared() {
        List<String> saved = saveAClassicGame();
        assertTrue(menu.isVisible());
        View tile = home.findViewById(R.id.share_tile);
        assertEquals(home.getString(R.string.item_transition), tile.getTransitionName());
        assertEquals(home.getString(R.string.grid_layout_transition), menu.binding.gridLayout.getTransitionName());

        tile.performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(GameActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Strings.decode("r1"), ruleOf(started.intent).getName());
        assertNotNull(started.options);

        // Building GameActivity from the captured intent checks the receiving side: its first
        // fragment is a ClassicFragment on the same rule, and it draws the saved tiles.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, started.intent).setup().get();
        ClassicFragment fragment = (ClassicFragment) game.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Strings.decode("r1"), fragment.viewModel.getRepository().getName());
        assertEquals(saved, tilesOf(fragment.getTileLayout()));
    }

    @Test
    public void howToOpensTheClassicDemo() {
        Intent intent = click(R.id.preview_tile);
        assertEquals(HowToPlayActivity.HowToPlay2048Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Strings.decode("r1"), ruleOf(intent).getName());
        assertTrue(intent.hasExtra(Strings.decode("x2")));
    }

    /** Plays a few moves of a classic game, which saves it; returns its tiles as "row,column,value". */
    private static List<String> saveAClassicGame() {
        // The first GameSearch, with no callbacks, plays one move in each direction and so saves
        // the game. The second is built only so that its onTileAdded callback reports every tile
        // of the game it loads.
        BoardRule classic = BoardRule.FACTORY.fromName(Strings.decode("r1"));
        GameSearch game = new GameSearch(classic, null, null);
        for (Direction d : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            game.move(d);
        }
        final List<String> tiles = new ArrayList<>();
        new GameSearch(classic, new GameCallbacks() {
            @Override
            public void onTileAdded(Tile tile, boolean animate) {
                tiles.add(tile.getPosition().getRow() + "," + tile.getPosition().getColumn() + "," + tile.getValue());
            }
        }, null);
        // Sorting makes the list independent of the order in which tiles are reported or laid out,
        // so it can be compared with the list from tilesOf.
        Collections.sort(tiles);
        // newGameDialogStartsAFreshGameOfTheRule checks that a fresh board has getHeight() tiles.
        // Requiring more than that here keeps the saved board and a fresh board distinguishable.
        assertTrue(tiles.size() > classic.getHeight());
        return tiles;
    }

    /**
     * Reads each child TextView's row and column from its TileLayoutParams and its value from its
     * text, in the same sorted format as saveAClassicGame.
     */
    private static List<String> tilesOf(GridTileLayout grid) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tile = (TextView) grid.getChildAt(i);
            GridTileLayout.TileLayoutParams lp = (GridTileLayout.TileLayoutParams) tile.getLayoutParams();
            shown.add(lp.getRow() + "," + lp.getColumn() + "," + tile.getText());
        }
        Collections.sort(shown);
        return shown;
    }

    @Test
    public void previewShowsTheSavedClassicBoard() {
        List<String> saved = saveAClassicGame();
        // startHome runs again so the menu is built after the save, and its preview grid then
        // loads the saved board.
        startHome();
        assertEquals(saved, tilesOf(menu.binding.gridLayout));
    }

    /**
     * The new-game tile starts no activity; it shows a Dialogs fragment, and its AlertDialog is
     * returned so a test can press the dialog's buttons.
     */
    private AlertDialog newGameDialog() {
        assertNull(click(R.id.hint_tile));
        Dialogs dialog = (Dialogs) findFragment(Dialogs.class);
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void newGameDialogStartsAFreshGameOfTheRule() {
        List<String> saved = saveAClassicGame();
        // The positive button starts GameActivity with the same rule. The board built from that
        // intent has a fresh game's tile count and differs from the saved tiles.
        newGameDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Strings.decode("r1"), ruleOf(intent).getName());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        GridTileLayout board = ((ClassicFragment) game.getSupportFragmentManager().getFragments().get(0)).getTileLayout();
        assertEquals(ruleOf(intent).getHeight(), board.getChildCount());
        assertNotEquals(saved, tilesOf(board));
    }

    @Test
    public void cancellingTheNewGameDialogStartsNothing() {
        // The negative button starts nothing and removes the dialog fragment.
        newGameDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(findFragment(Dialogs.class));
    }

    @Test
    public void settingsTileOpensSettings() {
        // The settings tile starts SettingsActivity, whose fragment in R.id.container must have
        // its viewModel set once the activity is set up.
        Intent intent = click(R.id.menu_tile);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertNotNull(((SettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container)).viewModel);
    }
}
