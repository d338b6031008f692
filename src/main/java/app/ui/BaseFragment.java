/*
 * Links a game board to the fragment's view model when that model is a GameViewModel, and drives
 * the game from the fragment lifecycle. The board must be bound before BaseFragment.onViewCreated
 * runs its check, because the start, resume and pause hooks act only when both a board and a
 * GameViewModel exist. SwipeDetector turns each touch gesture into at most one tryMove, choosing
 * among the directions the repository returns. onDestroyView drops the board, so the fragment
 * holds no destroyed view.
 */
package app.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.vallavio.game.twentyfortyenght.game.Direction;
import com.vallavio.game.twentyfortyenght.view.GridTileLayout;

import java.util.List;

import dagger.android.support.DaggerFragment;

/**
 * Base of the game screens: an injected fragment with a view model. A board bound with
 * {@link #bindTileLayout(GridTileLayout)} shows the game of a {@link GameViewModel}, turns swipes into moves, and
 * follows the fragment's life: the game starts (or restarts, when the fragment argument asks for it) once the
 * view exists, its timers run while the fragment is resumed.
 */
public abstract class BaseFragment<VM> extends DaggerFragment {
    public GridTileLayout tileLayout;

    public abstract VM getViewModel();

    public abstract void clearCache();

    public final GridTileLayout getTileLayout() {
        return tileLayout;
    }

    public final GameViewModel getGameViewModel() {
        Object viewModel = getViewModel();
        return viewModel instanceof GameViewModel ? (GameViewModel) viewModel : null;
    }

    public final void bindTileLayout(GridTileLayout layout) {
        Preconditions2.checkNotNullParameter(layout, Strings.text(""));
        // The board is stored before the model check; without a GameViewModel it is kept, but
        // nothing is bound to it.
        this.tileLayout = layout;
        GameViewModel viewModel = getGameViewModel();
        if (viewModel == null) {
            return;
        }
        layout.setGrid(viewModel.getRepository(), PreferenceStore.migrateLegacyPrefs());
        // Game changes reach the board through this listener, and swipes reach the model through
        // the SwipeDetector.
        viewModel.setListener(new GridLayoutListener(layout));
        layout.setOnTouchListener(new SwipeDetector(layout, viewModel));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GameViewModel viewModel = getGameViewModel();
        if (tileLayout != null && viewModel != null) {
            Bundle arguments = getArguments();
            // a restored fragment goes on with its game
            viewModel.restartIfNeeded(savedInstanceState == null && arguments != null
                    && arguments.getBoolean(Strings.text("b2"), false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GameViewModel viewModel = getGameViewModel();
        if (tileLayout != null && viewModel != null) {
            viewModel.resumeGame();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GameViewModel viewModel = getGameViewModel();
        if (tileLayout != null && viewModel != null) {
            viewModel.pauseGame();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tileLayout = null;
    }

    /**
     * Turns one swipe on the board into one move: the direction of the rule whose angle lies nearest to the
     * angle of the swipe, once the finger has travelled far enough.
     */
    public static final class SwipeDetector implements View.OnTouchListener {
        public final GameViewModel viewModel;
        public final float minDistance;
        public float startX;
        public float startY;
        public boolean moved;

        public SwipeDetector(View view, GameViewModel viewModel) {
            this.viewModel = viewModel;
            // The threshold is the larger of twice the touch slop and 24 dp, so taps and small
            // jitter never count as swipes.
            this.minDistance = Math.max(ViewConfiguration.get(view.getContext()).getScaledTouchSlop() * 2f,
                    ViewUtils.viewDpToFloat(view, 24));
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    // Each new gesture clears moved and allows one fresh move.
                    moved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // moved limits a gesture to one move; later MOVE and UP events of the same
                    // gesture are ignored until the next DOWN.
                    if (!moved) {
                        float dx = event.getX() - startX;
                        float dy = event.getY() - startY;
                        // UP is checked too, so a fast flick that passes the threshold only at
                        // release still moves.
                        if (Math.hypot(dx, dy) >= minDistance) {
                            moved = true;
                            Direction direction = nearest(viewModel.getRepository().getDirections(),
                                    Math.toDegrees(Math.atan2(-dy, dx)));
                            // An empty direction list gives null, and the swipe does nothing.
                            if (direction != null) {
                                viewModel.tryMove(direction);
                            }
                        }
                    }
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Every event is consumed here, so performClick on UP keeps click handling
                        // and accessibility informed.
                        view.performClick();
                    }
                    return true;
                default:
                    return true;
            }
        }

        public static Direction nearest(List<Direction> directions, double angle) {
            Direction best = null;
            double bestDistance = Double.MAX_VALUE;
            for (Direction direction : directions) {
                // The difference is folded into 0 to 180: a swipe at -170 degrees against WEST at
                // 180 gives 350, which becomes 10.
                double distance = Math.abs(angleOf(direction) - angle) % 360.0;
                if (distance > 180.0) {
                    distance = 360.0 - distance;
                }
                // The strict comparison keeps the earlier direction on a tie, e.g. 45 degrees
                // between EAST and NORTH when no diagonal is listed.
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = direction;
                }
            }
            return best;
        }

        /** The angle of a direction on screen, counter-clockwise from east, with north up. */
        public static double angleOf(Direction direction) {
            switch (direction) {
                case EAST:
                    return 0.0;
                case NORTHEAST:
                    // Diagonals lie 30 degrees off the vertical (60, 120, 240, 300), not at 45.
                    return 60.0;
                case NORTH:
                    return 90.0;
                case NORTHWEST:
                    return 120.0;
                case WEST:
                    return 180.0;
                case SOUTHWEST:
                    return 240.0;
                case SOUTH:
                    return 270.0;
                case SOUTHEAST:
                    return 300.0;
                default:
                    // Any other constant counts as east.
                    return 0.0;
            }
        }
    }
}
