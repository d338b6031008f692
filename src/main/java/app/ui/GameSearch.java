/*
 * Runs one game of a sliding, merging tile puzzle whose board shape, merge rules, spawn values and
 * allowed directions come from the BoardRule. The constructor injects a MoveHistory, then initGrid
 * either restores the board from its saved JSON or builds a fresh one. Each move turns the board
 * into lines and feeds the cells of each line through addCell, collapseRun and relocatePending,
 * which share four tile buffers. It then applies the built MoveResult and records a HistoryEntry
 * so undo can bring back the prior JSON snapshot. A Handler keeps the clock and, for
 * non-repeatable rules, spawns tiles on a timer; both start on the first accepted move.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class GameSearch {

    /**
     * Current board, score, moves, best and finished flag. initGrid sets it and undo replaces it,
     * and the accessors here throw while it is null.
     */
    public GameState state;
    public final BoardRule grid;
    public final GameCallbacks listener;
    /**
     * Saved history and persisted state. The Dagger injection in registerWith fills it, and the
     * constructor throws if it is still null afterwards.
     */
    public MoveHistory save;
    /**
     * Milliseconds played before the current timing session. The live time adds
     * SystemClock.elapsedRealtime() minus startTime on top of it.
     */
    public long elapsed;
    /**
     * elapsedRealtime() value at which the current timing session began; move and resume set it
     * again.
     */
    public long startTime;
    /**
     * Turns true on the first accepted move of a game and back to false in restart; resume
     * restarts the timers only while it is set.
     */
    public boolean timing;
    /**
     * Taken from grid.getSize() and grid.getOffset(). getLines demands 5 by 5 for the diagonal
     * directions, and its fallback empty lines number height.
     */
    public final int width;
    public final int height;
    /**
     * True when the rule is not repeatable. Tiles then arrive from the 750 ms handler message
     * instead of after each move, and a full board with nowhere to spawn ends the game.
     */
    public final boolean delayed;
    /**
     * Scan buffers shared by simulateMove and hasNoMoves. currentRun holds consecutive tiles
     * linked by grid.isAllowed, and lastRun holds the latest prefix of it that grid.isValid
     * accepted. merged holds the tiles to collapse into one, and leftovers the tiles that only
     * slide.
     */
    public final ArrayList<Tile> currentRun;
    public final ArrayList<Tile> leftovers;
    public final ArrayList<Tile> merged;
    public final ArrayList<Tile> lastRun;
    /**
     * Directions whose last try changed nothing. move refuses them at once until a successful
     * move, a timed spawn, resume or undo clears the list.
     */
    public final ArrayList<Direction> blockedDirections;
    public final GameEvents timerListener;
    /**
     * Posts the clock, spawn and report messages; it is created before registerWith and initGrid,
     * because spawning during initGrid already removes messages through hasNoMoves.
     */
    public final TimerHandler handler;
    /**
     * Holds no state, so one shared instance serves every game.
     */
    public static final RunScanner helper = new RunScanner(null);

    public static final class RunScanner {
        public RunScanner() {
        }

        public RunScanner(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Static entry point used by relocatePending and collapseRun.
         */
        public static final int findStart(final RunScanner scanner, final List list, final int i) {
            return scanner.scanBackFrom(list, i);
        }

        // Moves the index back over the empty (null) cells in front of it.
        public final int scanBackFrom(List<?> values, int index) {
            // Example: values [8, null, null, 2] and index 3 step back to 2, then to 1, and stop
            // because cell 0 holds 8, giving 1; index 0 returns 0 at once.
            while (true) {
                int prev = index - 1;
                if (prev < 0 || values.get(prev) != null) break;
                index--;
            }
            // Math.max turns a negative starting index into 0.
            return Math.max(0, index);
        }
    }

    /**
     * Built with no Looper argument, so it uses the Looper of the thread that constructs the game,
     * and its messages run there. Message 1 is the once-a-second clock, 2 is the timed spawn, and
     * 3 is the end-of-game report posted by saveElapsed.
     */
    public static final class TimerHandler extends Handler {
        public final GameSearch owner;

        public TimerHandler(GameSearch owner) {
            super();
            Preconditions2.checkNotNull(owner, Strings.text(""));
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message message) {
            Preconditions2.checkNotNull(message, Strings.text(""));
            switch (message.what) {
                // elapsed keeps the time from before this session, so the live total is elapsed
                // plus the time since startTime; e.g. 5000 plus (103000 - 100000) gives 8000. Each
                // tick writes the total to the save so resume can continue from it.
                case 1:
                    if (!GameSearch.getState(owner).isFinished()) {
                        long now = SystemClock.elapsedRealtime();
                        long next = GameSearch.getElapsed(owner) + (now - GameSearch.getStartTime(owner));
                        owner.getSave().setElapsed(next);
                        GameEvents timerCb = GameSearch.getTimerListener(owner);
                        if (timerCb != null) {
                            timerCb.onTimeUpdated(next, ViewUtils.formatDuration(next));
                        }
                        // Subtracts the time this handler spent so ticks stay about a second
                        // apart. No new tick is queued once the game is finished, which ends the
                        // loop.
                        sendEmptyMessageDelayed(1, 1000 - (SystemClock.elapsedRealtime() - now));
                    }
                    break;
                // Timed spawn for non-repeatable rules: a new tile is added, the board is saved as
                // JSON and the blocked list is cleared, since the new tile may open directions
                // that failed before.
                case 2:
                    long now = SystemClock.elapsedRealtime();
                    owner.getSave().addSpawned(GameSearch.spawnTile$default(owner, false, 1, null));
                    owner.getSave().setStateJson(new Gson().toJson(GameSearch.getState(owner)));
                    GameSearch.getBlockedDirections(owner).clear();
                    if (!GameSearch.getState(owner).isFinished()) {
                        // Repeats every 750 ms minus the time taken, until spawnTile or hasNoMoves
                        // marks the game finished.
                        sendEmptyMessageDelayed(2, 750 - (SystemClock.elapsedRealtime() - now));
                    }
                    break;
                // Posted by saveElapsed when the game ends; it reports the score and then the full
                // final state.
                case 3:
                    GameState state = GameSearch.getState(owner);
                    GameEvents timerCb = GameSearch.getTimerListener(owner);
                    if (timerCb != null) {
                        timerCb.onScoreChanged(state.getScore(), state.getBest());
                    }
                    GameEvents extra = GameSearch.getTimerListener(owner);
                    if (extra != null) {
                        extra.onStateChanged(state.getScore(), state.getMoves(), owner.getSave().getElapsed(), state.getBest());
                    }
                    break;
            }
        }
    }

    /**
     * With bit 1 of mask set, animated is replaced by true. Both calls in this class pass mask 1,
     * so timed spawns and post-move spawns are animated.
     */
    public static Tile spawnTile$default(GameSearch game, boolean animated, int mask, Object marker) {
        return game.spawnTile((mask & 1) != 0 ? true : animated);
    }

    /**
     * These static accessors let TimerHandler and TileRestorer reach the fields; getState throws
     * if no state exists yet.
     */
    public static final GameState getState(GameSearch game) {
        GameState gameState = game.state;
        if (gameState == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        return gameState;
    }

    public static final GameEvents getTimerListener(GameSearch game) {
        return game.timerListener;
    }

    public static final ArrayList getBlockedDirections(GameSearch game) {
        return game.blockedDirections;
    }

    public static final long getElapsed(GameSearch game) {
        return game.elapsed;
    }

    public static final GameCallbacks getListener(GameSearch game) {
        return game.listener;
    }

    public static final long getStartTime(GameSearch game) {
        return game.startTime;
    }

    /**
     * Order matters. The handler must exist, and registerWith must inject save, before elapsed is
     * read from it and initGrid builds or restores the board.
     */
    public GameSearch(BoardRule grid, GameCallbacks listener, GameEvents timerListener) {
        Preconditions2.checkNotNull(grid, Strings.text(""));
        this.grid = grid;
        this.listener = listener;
        this.timerListener = timerListener;
        this.width = grid.getSize();
        this.height = grid.getOffset();
        this.delayed = !grid.isRepeatable();
        this.currentRun = new ArrayList<>();
        this.leftovers = new ArrayList<>();
        this.merged = new ArrayList<>();
        this.lastRun = new ArrayList<>();
        this.blockedDirections = new ArrayList<>();
        this.handler = new TimerHandler(this);
        registerWith();
        MoveHistory rec = this.save;
        if (rec == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        this.elapsed = rec.getElapsed();
        initGrid();
    }

    /**
     * Bit 4 of i drops timerListener to null, so the game runs with no clock or score reports.
     */
    public GameSearch(BoardRule grid, GameCallbacks listener, GameEvents timerListener, int i, DefaultConstructorMarker constructorMarker) {
        this(grid, listener, (i & 4) != 0 ? null : timerListener);
    }

    /**
     * Empty hook; move calls it as its last step after each attempt.
     */
    public final void afterMove() {
    }

    /** Stops the timers while the screen is away; {@link #startGame()} goes on from the saved time. */
    public final void cancelMessages() {
        stopTimers();
    }

    /** Goes on with the game (when the screen comes back): the saved time, and the timers if it had started. */
    public final void startGame() {
        resume();
    }

    /** A new game of the same rule: an empty board with its first tiles, the best score kept. */
    public final void reset() {
        restart();
    }

    /**
     * finish runs first so no queued tick or spawn touches the old board; it also saves the best
     * score and completes the history. After that, initGrid reads the saved state JSON again and
     * builds a fresh board only if that JSON is now null.
     */
    public final void restart() {
        finish();
        GameCallbacks gameCallbacks = this.listener;
        if (gameCallbacks != null) {
            gameCallbacks.onReset();
        }
        initGrid();
        // The timing fields go back to zero and timing to false, so the clock starts again on the
        // next accepted move.
        this.blockedDirections.clear();
        this.elapsed = 0L;
        this.startTime = 0L;
        this.timing = false;
        GameEvents timerCb = this.timerListener;
        if (timerCb != null) {
            timerCb.onTimeUpdated(0L, ViewUtils.formatDuration(0L));
        }
    }

    /**
     * Marking the state finished makes move and spawnTile refuse further work. The best score is
     * passed to the history before complete() is called on it.
     */
    public final void finish() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        GameState gameState = this.state;
        if (gameState == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        gameState.setFinished(true);
        MoveHistory rec = this.save;
        if (rec == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        GameState gameState2 = this.state;
        if (gameState2 == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        rec.saveBest(gameState2.getBest());
        MoveHistory rec2 = this.save;
        if (rec2 == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        rec2.complete();
    }

    /**
     * Leaves timing and elapsed as they are, unlike finish, so resume can pick the clock back up.
     */
    public final void stopTimers() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
    }

    /**
     * While the clock runs and the game is not finished, this returns the live total; otherwise it
     * returns the stored elapsed, which stays fixed between sessions.
     */
    public final long getElapsedTime() {
        if (this.timing) {
            GameState gameState = this.state;
            if (gameState == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            } else if (!gameState.isFinished()) {
                return (SystemClock.elapsedRealtime() - this.startTime) + this.elapsed;
            }
        }
        return this.elapsed;
    }

    public final MoveHistory getSave() {
        MoveHistory rec = this.save;
        if (rec != null) {
            return rec;
        }
        Preconditions2.fail(Strings.text(""));
        throw null;
    }

    public final void registerWith() {
        // Builds the injection component with a NamedFactory keyed by the rule's name and injects
        // into this game. That fills save, which the constructor reads next.
        DaggerGameSearchComponent.factory().create(new NamedFactory(this.grid.getName())).inject(this);
    }

    public final void initGrid() {
        // With no saved JSON a new GameState is made; otherwise the saved one is restored. Either
        // way the listeners then get moves, score and time, and a board with no moves left also
        // gets the full state.
        MoveHistory rec = this.save;
        if (rec == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        String stateJson = rec.getStateJson();
        if (stateJson == null) {
            Integer[] initial;
            // For enabled rules the array passed to GameState is the fixed {3, 4, 5, 4, 3}.
            // Otherwise it has height entries, each equal to width; e.g. width 4 and height 4 give
            // {4, 4, 4, 4}.
            if (this.grid.isEnabled()) {
                initial = new Integer[]{3, 4, 5, 4, 3};
            } else {
                int length = this.height;
                initial = new Integer[length];
                int i = 0;
                while (i < length) {
                    initial[i] = this.width;
                    i++;
                }
            }
            MoveHistory rec2 = this.save;
            if (rec2 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            // The best score comes from the history, so it carries over into the new game.
            this.state = new GameState(initial, rec2.getBestScore());
            // grid.getHeight() sets how many starting tiles are placed, without animation. The
            // state is then saved as JSON so a later restore sees the same board.
            int h = this.grid.getHeight();
            for (int i2 = 0; i2 < h; i2++) {
                spawnTile(false);
            }
            MoveHistory rec3 = this.save;
            if (rec3 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            Gson jsonConverter = new Gson();
            GameState gameState = this.state;
            if (gameState != null) {
                rec3.setStateJson(jsonConverter.toJson(gameState));
            } else {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
        } else {
            // Nothing else here redraws a restored board, so each tile on it is reported to the
            // listener.
            GameState restored = new Gson().fromJson(stateJson, GameState.class);
            Preconditions2.checkNotNullValue(restored, Strings.text(""));
            GameState restored2 = restored;
            this.state = restored2;
            if (restored2 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            // Reports every tile of the restored board to the listener without animation.
            final class TileRestorer extends Lambda implements Function3 {
                @Override
                public Object invoke(Object row, Object column, Object tile) {
                    invoke(((Number) row).intValue(), ((Number) column).intValue(), (Tile) tile);
                    return Unit.INSTANCE;
                }

                public final void invoke(int row, int column, Tile tile) {
                    if (tile != null) {
                        GameCallbacks gameCallbacks = GameSearch.getListener(GameSearch.this);
                        if (gameCallbacks != null) {
                            gameCallbacks.onTileAdded(tile, false);
                        }
                    }
                }

                public TileRestorer() {
                    super(3);
                }
            }
            restored2.getBoard().forEachTile(new TileRestorer());
        }
        MoveHistory rec4 = this.save;
        if (rec4 == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        // elapsed is reloaded from the save so the clock continues from the stored time.
        this.elapsed = rec4.getElapsed();
        GameEvents timerCb = this.timerListener;
        if (timerCb != null) {
            GameState gameState2 = this.state;
            if (gameState2 != null) {
                timerCb.onMovesChanged(gameState2.getMoves());
            } else {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
        }
        GameEvents timerCb2 = this.timerListener;
        if (timerCb2 != null) {
            GameState gameState3 = this.state;
            if (gameState3 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            timerCb2.onScoreChanged(gameState3.getScore(), gameState3.getBest());
        }
        GameEvents timerCb3 = this.timerListener;
        if (timerCb3 != null) {
            timerCb3.onTimeUpdated(getElapsedTime(), ViewUtils.formatDuration(getElapsedTime()));
        }
        // When hasNoMoves returns true it also cancels pending tick and spawn messages, so a
        // restored board with no moves shows its final state with no clock running.
        if (hasNoMoves()) {
            GameEvents timerCb4 = this.timerListener;
            if (timerCb4 != null) {
                GameState gameState4 = this.state;
                if (gameState4 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                GameState gameState5 = this.state;
                if (gameState5 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                int moves = gameState5.getMoves();
                MoveHistory rec5 = this.save;
                if (rec5 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                long index = rec5.getElapsed();
                GameState gameState6 = this.state;
                if (gameState6 != null) {
                    timerCb4.onStateChanged(gameState4.getScore(), moves, index, gameState6.getBest());
                } else {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
            }
        }
    }

    public final boolean move(Direction direction) {
        // Returns true only when the move changed the board. A finished game re-reports its final
        // state, and a blocked direction returns false at once without touching buffers or clocks.
        Preconditions2.checkNotNull(direction, Strings.text(""));
        GameState gameState = this.state;
        if (gameState == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        } else if (gameState.isFinished()) {
            GameEvents timerCb = this.timerListener;
            if (timerCb != null) {
                GameState gameState2 = this.state;
                if (gameState2 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                GameState gameState3 = this.state;
                if (gameState3 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                int moves = gameState3.getMoves();
                MoveHistory rec = this.save;
                if (rec == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                long index = rec.getElapsed();
                GameState gameState4 = this.state;
                if (gameState4 != null) {
                    timerCb.onStateChanged(gameState2.getScore(), moves, index, gameState4.getBest());
                } else {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
            }
            return false;
        } else if (this.blockedDirections.contains(direction)) {
            return false;
        } else {
            // The first accepted move starts the clock session and, for non-repeatable rules, the
            // timed spawns.
            if (!this.timing) {
                this.timing = true;
                this.startTime = SystemClock.elapsedRealtime();
                scheduleTimer();
                if (this.delayed) {
                    scheduleSlowTimer();
                }
            }
            GameState gameState5 = this.state;
            if (gameState5 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            // Score and JSON are captured before simulateMove, because collapseRun adds merge
            // points to the state while it scans. The snapshot thus keeps the pre-move score for
            // undo.
            long previousScore = gameState5.getScore();
            Gson jsonConverter = new Gson();
            GameState gameState6 = this.state;
            if (gameState6 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            String stateBefore = jsonConverter.toJson(gameState6);
            MoveResult result = simulateMove(direction);
            GameState gameState7 = this.state;
            if (gameState7 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            // applyTo changes the board itself, and its result decides whether the move counts.
            boolean applied = result.applyTo(gameState7.getBoard());
            GameState gameState8 = this.state;
            if (gameState8 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            // A changed score can raise best; e.g. a score of 1200 against a best of 1000 sets
            // best to 1200.
            if (previousScore != gameState8.getScore()) {
                GameState gameState9 = this.state;
                if (gameState9 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                long newScore = gameState9.getScore();
                GameState gameState10 = this.state;
                if (gameState10 == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                } else if (newScore > gameState10.getBest()) {
                    GameState gameState11 = this.state;
                    if (gameState11 == null) {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    } else if (gameState11 != null) {
                        gameState11.setBest(gameState11.getScore());
                    } else {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                }
                GameEvents timerCb2 = this.timerListener;
                if (timerCb2 != null) {
                    GameState gameState12 = this.state;
                    if (gameState12 == null) {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                    long newScore2 = gameState12.getScore();
                    GameState gameState13 = this.state;
                    if (gameState13 != null) {
                        timerCb2.onScoreChanged(newScore2, gameState13.getBest());
                    } else {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                }
            }
            // The move is counted, and the merge groups are serialized into the history entry next
            // to the snapshot taken before the move.
            if (applied) {
                GameEvents timerCb3 = this.timerListener;
                this.state.setMoves(this.state.getMoves() + 1);
                if (timerCb3 != null) {
                    GameState gameState14 = this.state;
                    if (gameState14 == null) {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                    timerCb3.onMovesChanged(gameState14.getMoves());
                }
                Gson jsonConverter2 = new Gson();
                Object[] array = result.getGroups().toArray(new MoveResult.MergeGroup[0]);
                if (array != null) {
                    String stateAfter = jsonConverter2.toJson(array);
                    Preconditions2.checkNotNullValue(stateBefore, Strings.text(""));
                    Preconditions2.checkNotNullValue(stateAfter, Strings.text(""));
                    HistoryEntry entry = new HistoryEntry(stateBefore, stateAfter, direction);
                    // For repeatable rules, grid.getConstant() tiles spawn right after the move,
                    // and each is stored in the entry so undo can remove it. A null spawn means
                    // the game is finished or there is no empty cell.
                    if (!this.delayed) {
                        int constant = this.grid.getConstant();
                        for (int i = 0; i < constant; i++) {
                            Tile spawned = spawnTile$default(this, false, 1, null);
                            if (spawned != null) {
                                entry.addTile(spawned);
                            }
                        }
                    }
                    MoveHistory rec2 = this.save;
                    if (rec2 == null) {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                    // The entry is stored before the new state JSON. A successful move clears the
                    // blocked list, since any direction may now behave differently.
                    rec2.addEntry(entry);
                    MoveHistory rec3 = this.save;
                    if (rec3 != null) {
                        Gson jsonConverter3 = new Gson();
                        GameState gameState15 = this.state;
                        if (gameState15 != null) {
                            rec3.setStateJson(jsonConverter3.toJson(gameState15));
                        } else {
                            Preconditions2.fail(Strings.text(""));
                            throw null;
                        }
                    } else {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                    this.blockedDirections.clear();
                } else {
                    throw new NullPointerException(Strings.text(""));
                }
            } else {
                // A direction that changed nothing is remembered, so repeating it costs nothing
                // until the board changes.
                this.blockedDirections.add(direction);
            }
            // Leaves the shared buffers empty for hasNoMoves and the next simulateMove.
            clearBuffers();
            afterMove();
            return applied;
        }
    }

    public final MoveResult simulateMove(Direction direction) {
        // Builds the MoveResult line by line without moving board tiles itself, though merges
        // already add to the score. Each cell goes through addCell, then collapseRun writes any
        // merge into the line list and relocatePending slides leftovers, so later cells see the
        // updated list.
        List<ArrayList<Integer>> lines = getLines(direction);
        GameCallbacks gameCallbacks = this.listener;
        GameState gameState = this.state;
        if (gameState == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        MoveResult.Builder resultBuilder = new MoveResult.Builder(gameCallbacks, gameState.getBoard(), direction);
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            clearBuffers();
            ArrayList<Integer> arrayList = lines.get(i);
            int size2 = arrayList.size();
            int i2 = 0;
            while (i2 < size2) {
                Integer value = arrayList.get(i2);
                // Tiles take the line number and the position within the line, with null for an
                // empty cell. Index 0 is the end tiles slide toward, as the RunScanner scan shows.
                Tile tile = value != null ? new Tile(i, i2, value.intValue()) : null;
                // i2 is advanced first so the test below marks the line's final cell; e.g. i2 of 3
                // in a 4-cell line becomes 4, which equals the size.
                i2++;
                addCell(tile, i2 == arrayList.size());
                // Merges are placed before leftovers slide, so slid tiles stop behind the merged
                // tile instead of taking its cell.
                collapseRun(resultBuilder, arrayList, i);
                relocatePending(resultBuilder, arrayList, i);
            }
            clearBuffers();
        }
        return resultBuilder.build();
    }

    public final void relocatePending(MoveResult.Builder builder, List<Integer> list, int i) {
        // Example: in line [8, null, 2], a leftover at 2 slides to 1 and is recorded as a move,
        // giving [8, 2, null]. Leftovers are handled in the order they were found, so earlier ones
        // settle first and later ones stop behind them; a tile already against its neighbour
        // records nothing.
        if (!this.leftovers.isEmpty()) {
            int size = this.leftovers.size();
            for (int i2 = 0; i2 < size; i2++) {
                Tile tile = this.leftovers.get(i2);
                Preconditions2.checkNotNullValue(tile, Strings.text(""));
                Tile tile2 = tile;
                int index = tile2.getPosition().getIndex();
                int findStart = RunScanner.findStart(helper, list, index);
                if (findStart != index) {
                    builder.addMove(new Position(i, index), new Position(i, findStart));
                    list.set(index, null);
                    list.set(findStart, tile2.getValue());
                }
            }
            this.leftovers.clear();
        }
    }

    public final void collapseRun(MoveResult.Builder builder, List<Integer> list, int i) {
        // All merged tiles must come from line i, checked on the first one, or this throws. The
        // new tile goes to the first free cell at or before the first merged tile, with value
        // grid.countMatches(merged). Example: in [null, 2, 2], merging cells 1 and 2 puts the new
        // value at 0 and clears 1 and 2.
        if (!this.merged.isEmpty()) {
            if (i == this.merged.get(0).getPosition().getLine()) {
                // findStart runs before the merged cells are cleared, so it stops at the nearest
                // tile in front of the run, not inside it.
                Tile n = new Tile(i, RunScanner.findStart(helper, list, this.merged.get(0).getPosition().getIndex()), this.grid.countMatches(this.merged));
                int size = this.merged.size();
                for (int i2 = 0; i2 < size; i2++) {
                    list.set(this.merged.get(i2).getPosition().getIndex(), null);
                }
                list.set(n.getPosition().getIndex(), n.getValue());
                // A copy is passed because merged is cleared right after the score is raised by
                // grid.countFor.
                builder.addMerge(new ArrayList<>(this.merged), n);
                GameState gameState = this.state;
                if (gameState == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                } else if (gameState != null) {
                    gameState.setScore(gameState.getScore() + this.grid.countFor(this.merged));
                    this.merged.clear();
                } else {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
            } else {
                throw new IllegalStateException(Strings.text("").toString());
            }
        }
    }

    public final void addCell(Tile tile, boolean lastInLine) {
        // A tile that grid.isAllowed links to the end of currentRun extends it. Once grid.matches
        // accepts the run, a valid run merges whole; otherwise the last valid prefix, if any,
        // merges and the tiles past it become leftovers. A tile that cannot link closes the
        // current run the same way, with all of it sliding if no prefix was valid, and then starts
        // a new run.
        if (tile != null) {
            if (canMerge(tile)) {
                this.currentRun.add(tile);
                if (this.grid.matches(this.currentRun)) {
                    if (this.grid.isValid(this.currentRun)) {
                        this.merged.addAll(this.currentRun);
                    } else if (!this.lastRun.isEmpty()) {
                        this.merged.addAll(this.lastRun);
                        int size = this.lastRun.size();
                        int size2 = this.currentRun.size();
                        for (int i = size; i < size2; i++) {
                            this.leftovers.add(this.currentRun.get(i));
                        }
                    }
                    this.lastRun.clear();
                    this.currentRun.clear();
                } else if (this.grid.isValid(this.currentRun)) {
                    this.lastRun.clear();
                    this.lastRun.addAll(this.currentRun);
                }
            } else {
                // Closing the run: e.g. with a lastRun of 2 tiles and a currentRun of 3, those 2
                // merge and the third becomes a leftover.
                if (this.grid.isValid(this.currentRun)) {
                    this.merged.addAll(this.currentRun);
                } else if (this.lastRun.isEmpty()) {
                    this.leftovers.addAll(this.currentRun);
                } else {
                    this.merged.addAll(this.lastRun);
                    int size3 = this.lastRun.size();
                    int size4 = this.currentRun.size();
                    for (int i2 = size3; i2 < size4; i2++) {
                        this.leftovers.add(this.currentRun.get(i2));
                    }
                }
                this.lastRun.clear();
                this.currentRun.clear();
                this.currentRun.add(tile);
            }
        }
        // The last cell closes whatever run remains, with the same choice between whole merge,
        // prefix merge and sliding; a null last cell still does this.
        if (lastInLine) {
            if (this.grid.isValid(this.currentRun)) {
                this.merged.addAll(this.currentRun);
                return;
            }
            if (this.lastRun.isEmpty()) {
                this.leftovers.addAll(this.currentRun);
            } else {
                this.merged.addAll(this.lastRun);
                int size5 = this.lastRun.size();
                int size6 = this.currentRun.size();
                while (size5 < size6) {
                    this.leftovers.add(this.currentRun.get(size5));
                    size5++;
                }
            }
        }
    }

    public final boolean canMerge(Tile tile) {
        // False on an empty run, so the first tile of each cleared line starts a new run.
        return !this.currentRun.isEmpty() && this.grid.isAllowed(this.currentRun.get(this.currentRun.size() - 1).getValue(), tile.getValue());
    }

    public final void clearBuffers() {
        // simulateMove calls it around each line, hasNoMoves before each line, and move at its
        // end, because they share these buffers.
        this.currentRun.clear();
        this.leftovers.clear();
        this.merged.clear();
        this.lastRun.clear();
    }

    public final List<ArrayList<Integer>> getLines(Direction direction) {
        // Horizontal directions are open to non-enabled rules and to enabled rules that list them,
        // and vertical ones only to non-enabled rules. Diagonals are open only to enabled rules on
        // a 5 by 5 board, and any other size throws. A direction that is not allowed falls through
        // to empty lines, and an unknown Direction throws.
        if (direction == Direction.WEST || direction == Direction.EAST) {
            if (!this.grid.isEnabled() || this.grid.getDirections().contains(direction)) {
                GameState gameState = this.state;
                if (gameState != null) {
                    return gameState.getBoard().getEastLines(direction);
                }
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
        } else if (direction == Direction.NORTH || direction == Direction.SOUTH) {
            if (!this.grid.isEnabled()) {
                GameState gameState2 = this.state;
                if (gameState2 != null) {
                    return gameState2.getBoard().getSouthLines(direction);
                }
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
        } else if (direction == Direction.SOUTHWEST || direction == Direction.NORTHEAST) {
            if (this.grid.isEnabled()) {
                if (this.width == 5 && this.height == 5) {
                    GameState gameState3 = this.state;
                    if (gameState3 != null) {
                        return gameState3.getBoard().getSouthWestLines(direction);
                    }
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                throw new IllegalStateException(Strings.text("").toString());
            }
        } else if (direction == Direction.SOUTHEAST || direction == Direction.NORTHWEST) {
            if (this.grid.isEnabled()) {
                if (this.width == 5 && this.height == 5) {
                    GameState gameState4 = this.state;
                    if (gameState4 != null) {
                        return gameState4.getBoard().getSouthEastLines(direction);
                    }
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                throw new IllegalStateException(Strings.text("").toString());
            }
        } else {
            throw new RuntimeException(Strings.text(""));
        }
        // Direction not supported by this board: one empty line per row.
        int count = this.height;
        ArrayList<ArrayList<Integer>> emptyLines = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            emptyLines.add(new ArrayList<>());
        }
        return emptyLines;
    }

    public final void scheduleTimer() {
        // The first tick comes after one second, and TimerHandler reschedules from then on.
        this.handler.sendEmptyMessageDelayed(1, 1000L);
    }

    public final void scheduleSlowTimer() {
        // The first timed spawn comes after 750 ms, and TimerHandler repeats it.
        this.handler.sendEmptyMessageDelayed(2, 750L);
    }

    public final boolean hasNoMoves() {
        // Returns false as soon as any line of an allowed direction has an empty cell or a merge
        // that addCell puts into merged; a full line with no merge cannot slide either. Only when
        // no direction passes are the tick and spawn messages removed and true returned. The
        // buffers may still hold tiles on return.
        for (Direction moveDirection : this.grid.getDirections()) {
            List<ArrayList<Integer>> lines = getLines(moveDirection);
            int size = lines.size();
            for (int i = 0; i < size; i++) {
                clearBuffers();
                ArrayList<Integer> arrayList = lines.get(i);
                int size2 = arrayList.size();
                int i2 = 0;
                while (i2 < size2) {
                    if (arrayList.get(i2) != null) {
                        Object obj = arrayList.get(i2);
                        Preconditions2.checkNotNull(obj);
                        Preconditions2.checkNotNullValue(obj, Strings.text(""));
                        addCell(new Tile(i, i2, ((Number) obj).intValue()), i2 + 1 == arrayList.size());
                        if (!this.merged.isEmpty()) {
                            return false;
                        }
                        i2++;
                    } else {
                        return false;
                    }
                }
            }
        }
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        return true;
    }

    public final void saveElapsed() {
        // Stores the final time and posts message 3, so the end-of-game report reaches the
        // listener from the handler's queue after the current work finishes.
        MoveHistory rec = this.save;
        if (rec != null) {
            rec.setElapsed(this.elapsed + (SystemClock.elapsedRealtime() - this.startTime));
            this.handler.obtainMessage(3).sendToTarget();
            return;
        }
        Preconditions2.fail(Strings.text(""));
        throw null;
    }

    public final Tile spawnTile(boolean animated) {
        // Returns the added tile, or null when the game is finished or the board has no empty
        // cell. For non-repeatable rules a full board ends the game there. After the tile is
        // placed, finished is set from hasNoMoves, and a finished game saves its time.
        GameState gameState = this.state;
        if (gameState == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        } else if (gameState.isFinished()) {
            return null;
        } else {
            GameState gameState2 = this.state;
            if (gameState2 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            Position randomEmptyPosition = gameState2.getBoard().randomEmptyPosition();
            if (randomEmptyPosition == null) {
                if (this.delayed) {
                    GameState fullState = this.state;
                    if (fullState == null) {
                        Preconditions2.fail(Strings.text(""));
                        throw null;
                    }
                    fullState.setFinished(true);
                    saveElapsed();
                }
                return null;
            }
            int value = this.grid.getNewTileValue();
            Tile tile = new Tile(randomEmptyPosition.getLine(), randomEmptyPosition.getIndex(), value);
            GameState gameState3 = this.state;
            if (gameState3 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            gameState3.getBoard().setTile(tile);
            GameState checkedState = this.state;
            if (checkedState == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            checkedState.setFinished(hasNoMoves());
            // The listener gets a separate Tile with the same line, index and value as the one on
            // the board.
            Tile added = new Tile(randomEmptyPosition.getLine(), randomEmptyPosition.getIndex(), value);
            GameCallbacks gameCallbacks = this.listener;
            if (gameCallbacks != null) {
                gameCallbacks.onTileAdded(added, animated);
            }
            GameState gameState4 = this.state;
            if (gameState4 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            } else if (gameState4.isFinished()) {
                saveElapsed();
            }
            return added;
        }
    }

    public final void resume() {
        // Pending messages are removed first so the timers are not doubled, and the blocked list
        // is cleared. A new session is anchored at now; e.g. a saved 8000 ms plus 2000 ms after
        // resuming shows 10000.
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.blockedDirections.clear();
        MoveHistory rec = this.save;
        if (rec != null) {
            long index = rec.getElapsed();
            this.elapsed = index;
            GameEvents timerCb = this.timerListener;
            if (timerCb != null) {
                timerCb.onTimeUpdated(index, ViewUtils.formatDuration(index));
            }
            if (this.timing) {
                this.startTime = SystemClock.elapsedRealtime();
                scheduleTimer();
                if (this.delayed) {
                    scheduleSlowTimer();
                }
            }
        } else {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
    }

    public final boolean isActive() {
        // True while the MoveHistory holds entries, as its isEmpty() reports.
        MoveHistory rec = this.save;
        if (rec != null) {
            return !rec.isEmpty();
        }
        Preconditions2.fail(Strings.text(""));
        throw null;
    }

    public final boolean undo() {
        // Pops the last HistoryEntry and returns false if there is none. The state comes back from
        // the entry's pre-move JSON, which restores score, moves and best, and becomes the saved
        // state.
        MoveHistory rec = this.save;
        if (rec == null) {
            Preconditions2.fail(Strings.text(""));
            throw null;
        }
        HistoryEntry event = rec.popEntry();
        if (event != null) {
            GameState restored = new Gson().fromJson(event.getStateJson(), GameState.class);
            Preconditions2.checkNotNullValue(restored, Strings.text(""));
            this.state = restored;
            MoveHistory rec2 = this.save;
            if (rec2 == null) {
                Preconditions2.fail(Strings.text(""));
                throw null;
            }
            rec2.setStateJson(event.getStateJson());
            MoveResult.MergeGroup[] groups = new Gson().fromJson(event.getRunJson(), MoveResult.MergeGroup[].class);
            Preconditions2.checkNotNullValue(groups, Strings.text(""));
            List result = ArraysKt.toList((Object[]) groups);
            // The listener is then told in this order: spawned tiles removed, results of kind 0
            // groups removed, kind 1 groups moved with their stored from and to, and the tiles of
            // kind 0 groups re-added with animation.
            for (Tile spawned : event.getTiles()) {
                GameCallbacks gameCallbacks = this.listener;
                if (gameCallbacks != null) {
                    gameCallbacks.onTileRemoved(spawned);
                }
            }
            Iterable groupList = result;
            ArrayList<MoveResult.MergeGroup> mergeGroups = new ArrayList<>();
            for (Object element : groupList) {
                if (((MoveResult.MergeGroup) element).getKind() == 0) {
                    mergeGroups.add((MoveResult.MergeGroup) element);
                }
            }
            for (MoveResult.MergeGroup group : mergeGroups) {
                GameCallbacks gameCallbacks2 = this.listener;
                if (gameCallbacks2 != null) {
                    gameCallbacks2.onTileRemoved(group.getRemoved());
                }
            }
            ArrayList<MoveResult.MergeGroup> moveGroups = new ArrayList<>();
            for (Object element : groupList) {
                if (((MoveResult.MergeGroup) element).getKind() == 1) {
                    moveGroups.add((MoveResult.MergeGroup) element);
                }
            }
            for (MoveResult.MergeGroup move : moveGroups) {
                GameCallbacks gameCallbacks3 = this.listener;
                if (gameCallbacks3 != null) {
                    gameCallbacks3.onTileMoved(move.getFrom(), move.getTo());
                }
            }
            ArrayList<MoveResult.MergeGroup> restoredGroups = new ArrayList<>();
            for (Object element : groupList) {
                if (((MoveResult.MergeGroup) element).getKind() == 0) {
                    restoredGroups.add((MoveResult.MergeGroup) element);
                }
            }
            Iterator<MoveResult.MergeGroup> it = restoredGroups.iterator();
            while (it.hasNext()) {
                for (Tile tile : it.next().getTiles()) {
                    GameCallbacks gameCallbacks4 = this.listener;
                    if (gameCallbacks4 != null) {
                        gameCallbacks4.onTileAdded(tile, true);
                    }
                }
            }
            GameEvents timerCb = this.timerListener;
            if (timerCb != null) {
                GameState gameState = this.state;
                if (gameState == null) {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
                long score = gameState.getScore();
                GameState gameState2 = this.state;
                if (gameState2 != null) {
                    timerCb.onScoreChanged(score, gameState2.getBest());
                } else {
                    Preconditions2.fail(Strings.text(""));
                    throw null;
                }
            }
            if (timerCb != null) {
                // The moves go back with the game, as the score does.
                timerCb.onMovesChanged(this.state.getMoves());
            }
            // The blocked list is cleared, since the restored board may allow any direction again.
            this.blockedDirections.clear();
            return true;
        }
        return false;
    }
}
