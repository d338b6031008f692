/*
 * Runs both the challenge level list and a single level, chosen by whether a level was given.
 * Without a level it subscribes levelsObserver to ItemRepository and pushes each list into a
 * LiveData that subscribes again whenever it becomes active. With a level, the game engine's
 * callbacks drive it: setLevel reports the move count, onStepRecorded reports each merged tile,
 * and publishResult reports a full board. These update the remaining targets, the moves left and
 * the end state. resumeGame must run before any of this counts, because started gates the level
 * callbacks.
 */
package app.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallavio.game.twentyfortyenght.app.SettingsActivity;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The challenges. As the view model of the level list it offers the levels and their states from
 * {@link ItemRepository}. As the view model of one level ({@link ChallengePlayViewModel}) it plays the level
 * on the game engine: the targets still to merge, the moves left, and the end of the level - won when every
 * target is reached (busy state true), out of moves (busy state false).
 */
public class ChallengeViewModel extends GameViewModel {

    /** The rule of the board the challenges are played on; its saved game is apart from the classic one. */
    public static final String BOARD = Strings.decode("d14");

    /** The level played, or null for the level list. */
    public final AdRequestParams level;

    /**
     * Made on the first getItemsLiveData call, which also subscribes; levelsObserver writes into
     * it.
     */
    public LevelsLiveData items;
    /**
     * Set in onSubscribe and disposed in onCleared, but only while this observer is still the
     * repository's listener.
     */
    public Disposable itemsSubscription;

    /** Takes the levels from the repository into {@link #items}. */
    public final Observer<ArrayList<AdRequestParams>> levelsObserver = new Observer<ArrayList<AdRequestParams>>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            itemsSubscription = disposable;
        }

        @Override
        public void onNext(ArrayList<AdRequestParams> list) {
            // setValue must run on the main thread, so a list that arrives on a worker thread is
            // posted there instead.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                items.setValue(list);
            } else {
                items.postValue(list);
            }
        }

        // Errors and completion are ignored, so items keeps the last list it got.
        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onComplete() {
        }
    };

    /** Per target tile value, how many more tiles of that value are still to be merged. */
    public final SparseIntArray remaining = new SparseIntArray();
    /**
     * Target value to remaining-count text, rebuilt whole by publishTargets.
     */
    public final MutableLiveData<SparseArray<String>> scoreTexts = new MutableLiveData<>();
    public final MutableLiveData<Integer> movesLeft = new MutableLiveData<>();
    public final MutableLiveData<Boolean> busyState = new MutableLiveData<>();
    /**
     * The latest move count from setLevel, reset to 0 when the level starts.
     */
    public int movesMade;
    /**
     * The sum of every addReward; it raises the move budget for the rest of the level.
     */
    public int rewardMoves;
    /**
     * Set once by the first resumeGame with a level; until then the engine's callbacks are
     * ignored.
     */
    public boolean started;
    /**
     * Set when the last target is reached; after that, merges and a full board no longer change
     * the outcome.
     */
    public boolean finished;

    public ChallengeViewModel(Application application, AppServices services) {
        this(application, services, null);
    }

    public ChallengeViewModel(Application application, AppServices services, AdRequestParams level) {
        // Every ChallengeViewModel plays on the BOARD rule, whether or not it has a level.
        super(application, BOARD, services);
        this.level = level;
        if (level != null) {
            // Targets of (512, 2) and (1024, 1) give remaining {512: 2, 1024: 1}; a value listed
            // twice keeps only its last count, because put replaces the entry.
            for (Session target : level.getLevelInfo().getScoreItems()) {
                remaining.put(target.getValue(), target.getCount());
            }
            publishTargets();
            // Shows the full budget before the first move is made.
            movesLeft.setValue(level.getMoves());
        }
    }

    // ---- the level list ----

    /** The levels with their states; a level won anywhere in the app shows up here at once. */
    public final LiveData<ArrayList<AdRequestParams>> getItemsLiveData() {
        // Only the first call creates and subscribes; later calls return the same LiveData.
        if (items == null) {
            items = new LevelsLiveData();
            subscribeToLevels();
        }
        return items;
    }

    /**
     * The repository tells one observer at a time of the levels: (re)subscribes when another one (the
     * challenge invite) has taken its place, which also hands out the levels as they are now.
     */
    public final void subscribeToLevels() {
        // Compares by identity with the repository's current listener, so a call while this
        // observer is already listening does nothing.
        if (ItemRepository.getListener(ItemRepository.INSTANCE) != levelsObserver) {
            ItemRepository.INSTANCE.subscribe(levelsObserver);
        }
    }

    /** The list's first menu item: how to play on the board of the challenges (the classic rules). */
    public void onFirstMenuItemSelected() {
        // Rule and flag go to the how-to screen as extras; FLAG_ACTIVITY_NEW_TASK is needed
        // because the start comes from the application context, not from an activity.
        BoardRule rule = BoardRule.FACTORY.create(Strings.decode("r1"));
        Intent intent = new Intent(getApplication(), rule.getHowToPlayActivity());
        intent.putExtra(Strings.decode(""), rule);
        intent.putExtra(Strings.decode("x2"), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    /** The list's second menu item: the settings. */
    public void onSecondMenuItemSelected() {
        Intent intent = new Intent(getApplication(), SettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Left alone once another observer has taken the repository's listener slot.
        if (itemsSubscription != null && ItemRepository.getListener(ItemRepository.INSTANCE) == levelsObserver) {
            itemsSubscription.dispose();
        }
    }

    // ---- one level ----

    /** The level's name in the toolbar. */
    public final String getName() {
        // The level list has no level and shows an empty name.
        return level == null ? "" : String.valueOf(level.getLevel());
    }

    public final AdRequestParams getBoard() {
        return level;
    }

    /** Per target tile value, the text of how many are still to be merged. */
    public final LiveData<SparseArray<String>> getScoreTexts() {
        return scoreTexts;
    }

    public final LiveData<Integer> getMovesLeft() {
        return movesLeft;
    }

    /** True once the level is won, false when the moves have run out; null while playing. */
    public final LiveData<Boolean> getBusyState() {
        return busyState;
    }

    /** A reward for watching an ad: more moves, and the level goes on. */
    public final void addReward(int moves) {
        // A level with 20 moves and 20 made shows 0; a reward of 5 makes it 5. Clearing the busy
        // state to null reopens play.
        rewardMoves += moves;
        busyState.setValue(null);
        publishMovesLeft();
    }

    /** Each level starts on a fresh board. */
    @Override
    public void resumeGame() {
        // The started guard makes the restart happen once per view model, so later resumes keep
        // the board; it also resets the move count for the fresh board.
        if (level != null && !started) {
            started = true;
            restartIfNeeded(true);
            movesMade = 0;
            publishMovesLeft();
        }
        // Called for the list and for a level alike, after the first-start work.
        super.resumeGame();
    }

    /** The engine counted a move. */
    @Override
    public void setLevel(int moves) {
        // The base class gets the count first; the list view model, or a level not yet started,
        // stops here.
        super.setLevel(moves);
        if (level == null || !started) {
            return;
        }
        movesMade = moves;
        publishMovesLeft();
        // With 30 moves, no reward and 30 made, 30 + 0 - 30 = 0, so the level is lost; finished
        // keeps a level that is already won from being reported lost.
        if (!finished && getMovesLeftCount() <= 0) {
            busyState.setValue(false);
        }
    }

    /** A tile was merged: one less to go if its value is a target. */
    @Override
    public void onStepRecorded(Tile tile) {
        super.onStepRecorded(tile);
        if (level == null || finished) {
            return;
        }
        int value = tile.getValue();
        int index = remaining.indexOfKey(value);
        // A value that is not a target, or whose target count is already 0, changes nothing, so
        // extra merges never push a count below 0.
        if (index < 0 || remaining.valueAt(index) <= 0) {
            return;
        }
        // With remaining {512: 2}, merging a 512 leaves {512: 1}; the next one leaves 0.
        remaining.put(value, remaining.valueAt(index) - 1);
        publishTargets();
        if (allTargetsReached()) {
            // Set before the busy state is published, so any later setLevel or publishResult sees
            // the level as done.
            finished = true;
            busyState.setValue(true);
        }
    }

    /**
     * The board is full: the level is lost, unless it was won by that very move. A full board the engine
     * restores before the level has started (the saved board of a level played before) ends nothing.
     */
    @Override
    public void publishResult(long score, int moves, long elapsed, long best) {
        // The list view model, with no level, always passes the result on.
        if (level != null && (finished || !started)) {
            return;
        }
        super.publishResult(score, moves, elapsed, best);
    }

    public final int getMovesLeftCount() {
        // Requires a level. The result can be negative; publishMovesLeft shows it clamped.
        return level.getMoves() + rewardMoves - movesMade;
    }

    public final boolean allTargetsReached() {
        // A level with no targets counts as reached at once.
        for (int i = 0; i < remaining.size(); i++) {
            if (remaining.valueAt(i) > 0) {
                return false;
            }
        }
        return true;
    }

    public final void publishMovesLeft() {
        // 30 + 0 - 32 = -2 is shown as 0.
        movesLeft.setValue(Math.max(0, getMovesLeftCount()));
    }

    public final void publishTargets() {
        // A new SparseArray on every call, so observers get a fresh object; its keys keep the
        // ascending order of remaining.
        SparseArray<String> texts = new SparseArray<>(remaining.size());
        for (int i = 0; i < remaining.size(); i++) {
            texts.put(remaining.keyAt(i), String.valueOf(remaining.valueAt(i)));
        }
        scoreTexts.setValue(texts);
    }

    /** The levels, fetched again whenever the list comes back on screen. */
    public final class LevelsLiveData extends MutableLiveData<ArrayList<AdRequestParams>> {
        @Override
        protected void onActive() {
            super.onActive();
            // Runs when the LiveData gains active observers again, so the list picks up levels won
            // elsewhere and takes the listener slot back from another observer.
            subscribeToLevels();
        }
    }

    public static class Factory extends ModelFactory {
        public Factory(Application application, AppServices services) {
            // Builds the level-list view model, with no level.
            super(() -> new ChallengeViewModel(application, services));
        }
    }
}
