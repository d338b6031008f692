/*
 * Drives the game engine directly for each mode, using the main looper's clock. Events records the
 * last values, and counts, of everything the engine reports. lay, at and tiles read and write the
 * board by row and column, and each test then checks merges, scores, spawns, the blitz timer,
 * undo, resume from storage and restart. Engines of the same mode made in one test share stored
 * state.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallavio.game.twentyfortyenght.game.Direction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The engine as GameViewModel.createEngine builds it: the rule from BoardRule.FACTORY by its mode
 * name, the view model as both listeners, and the storage DaggerGameSearchComponent gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSearchTest {

    /** Records what the engine tells its listeners. */
    static final class Events implements GameCallbacks, GameEvents {
        /**
         * -1 means the engine has not reported that value yet.
         */
        long score = -1, best = -1, time = -1, overScore = -1;
        int moves = -1, spawned, overs;

        @Override public void onScoreChanged(long score, long best) { this.score = score; this.best = best; }
        @Override public void onMovesChanged(int moves) { this.moves = moves; }
        @Override public void onTimeUpdated(long elapsed, String text) { time = elapsed; }
        @Override public void onStateChanged(long score, int moves, long elapsed, long best) { overs++; overScore = score; }
        @Override public void onTileAdded(Tile tile, boolean animate) { spawned++; }
    }

    /**
     * JUnit makes a new instance for each test, so every test starts with fresh counters.
     */
    private final Events events = new Events();

    /**
     * Events is passed twice, as both the callbacks and the events listener.
     */
    private GameSearch start(String mode) {
        return new GameSearch(BoardRule.FACTORY.create(Strings.decode(mode)), events, events);
    }

    /** Lays the board out row by row; 0 is an empty cell. */
    private static void lay(GameSearch engine, int[]... rows) {
        Board board = GameSearch.getState(engine).getBoard();
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                board.clearTile(new Position(r, c));
                if (rows[r][c] != 0) board.setTile(new Tile(r, c, rows[r][c]));
            }
        }
    }

    private static int at(GameSearch engine, int row, int column) {
        Tile tile = GameSearch.getState(engine).getBoard().tileAt(new Position(row, column));
        return tile == null ? 0 : tile.getValue();
    }

    private static String board(GameSearch engine) {
        return GameSearch.getState(engine).getBoard().toString();
    }

    /**
     * Adds up each row's length, then takes away the empty cells. Row lengths differ on the
     * hexagonal board.
     */
    private static int tiles(GameSearch engine) {
        Board board = GameSearch.getState(engine).getBoard();
        int cells = 0;
        for (int r = 0; r < board.getHeight(); r++) cells += board.rowLength(r);
        return cells - board.emptyPositions().size();
    }

    /**
     * Advances the main looper's clock by ms, running any engine timers that fall due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void newGameOfEachRuleHasItsBoardAndFirstTiles() {
        String[] modes = {"r1", "r2", "r3", "r4", "r5", "r6", "r7"};
        // 19 is the hexagonal board: 3+4+5+4+3 cells. 16 and 25 are 4x4 and 5x5 boards.
        int[] cells = {16, 16, 25, 19, 25, 16, 16};
        List<List<Integer>> spawns = Arrays.asList(Arrays.asList(2, 4), Arrays.asList(9), Arrays.asList(1, 3),
                Arrays.asList(1, 3), Arrays.asList(2, 4), Arrays.asList(2, 4), Arrays.asList(1, 2));
        for (int m = 0; m < modes.length; m++) {
            GameSearch engine = start(modes[m]);
            Board board = GameSearch.getState(engine).getBoard();
            // Filled plus empty cells must equal the board size, and exactly two tiles are filled.
            // Each tile's value must be in that mode's spawn list.
            assertEquals(modes[m], cells[m], tiles(engine) + board.emptyPositions().size());
            assertEquals(modes[m], 2, tiles(engine));
            for (int r = 0; r < board.getHeight(); r++) {
                for (int c = 0; c < board.rowLength(r); c++) {
                    int v = at(engine, r, c);
                    assertTrue(modes[m] + board, v == 0 || spawns.get(m).contains(v));
                }
            }
        }
    }

    @Test
    public void rule16384SpawnsSomeFours() {
        GameSearch engine = start("r5");
        boolean four = false;
        // Restarts up to 100 times and stops as soon as any 4 appears. cell/5 and cell%5 turn 0 to
        // 24 into rows and columns, so cell 7 is row 1, column 2.
        for (int i = 0; i < 100 && !four; i++) {
            engine.restart();
            for (int cell = 0; cell < 25; cell++) {
                four |= at(engine, cell / 5, cell % 5) == 4;
            }
        }
        assertTrue(four);
    }

    @Test
    public void classicMergesEachPairOnceFromTheSideMovedTo() {
        GameSearch engine = start("r1");
        // Moving west, row 0 2,2,2,2 becomes 4,4 and row 1 2,2,4 becomes 4,4. Row 2 4,_,_,4
        // becomes 8, and row 3 keeps its 2. The merged tiles 4+4+4+8 score 20, and no tile merges
        // twice.
        lay(engine, new int[]{2, 2, 2, 2}, new int[]{2, 2, 4, 0}, new int[]{4, 0, 0, 4}, new int[]{0, 0, 0, 2});
        assertTrue(engine.move(Direction.WEST));
        String b = board(engine);
        assertEquals(b, Arrays.asList(4, 4, 4, 4, 8, 2),
                Arrays.asList(at(engine, 0, 0), at(engine, 0, 1), at(engine, 1, 0), at(engine, 1, 1), at(engine, 2, 0), at(engine, 3, 0)));
        assertEquals(b, 7, tiles(engine)); // six tiles and one new one
        assertEquals(20, events.score);
        assertEquals(20, events.best);
        assertEquals(1, events.moves);
    }

    @Test
    public void rule16384MergesOnItsFiveByFiveBoardTowardTheMove() {
        GameSearch engine = start("r5");
        // Three 2s moving south: the pair nearest the bottom merges into 4 at row 4, and the third
        // 2 stops at row 3.
        lay(engine, new int[]{2, 0, 0, 0, 0}, new int[]{2, 0, 0, 0, 0}, new int[]{2, 0, 0, 0, 0}, new int[5], new int[5]);
        assertTrue(engine.move(Direction.SOUTH));
        assertEquals(board(engine), Arrays.asList(4, 2), Arrays.asList(at(engine, 4, 0), at(engine, 3, 0)));
    }

    @Test
    public void rule243MergesThreeEqualTilesOnly() {
        GameSearch engine = start("r3");
        // Moving east, the three rightmost 1s of row 0 make a 3 at column 4 and the fourth 1 stops
        // at column 3. Row 1's pair of 3s only slides, so the score is the single 3.
        lay(engine, new int[]{1, 1, 1, 1, 0}, new int[]{3, 3, 0, 0, 0}, new int[5], new int[5], new int[5]);
        assertTrue(engine.move(Direction.EAST));
        assertEquals(board(engine), Arrays.asList(3, 1, 3, 3),
                Arrays.asList(at(engine, 0, 4), at(engine, 0, 3), at(engine, 1, 4), at(engine, 1, 3)));
        assertEquals(3, events.score);
    }

    @Test
    public void hexMergesThreeOnesOrTwoEqualTilesOnItsDiagonals() {
        GameSearch engine = start("r4");
        // rows of 3, 4, 5, 4 and 3 cells
        lay(engine, new int[]{3, 0, 1}, new int[]{3, 0, 1, 0}, new int[]{0, 0, 1, 0, 1}, new int[]{0, 0, 0, 1}, new int[3]);
        // A refused move counts nothing. SOUTHWEST then scores 9: 6 from the two 3s plus 3 from
        // three 1s.
        assertFalse(engine.move(Direction.NORTH)); // not a direction of the hexagonal board
        assertEquals(0, events.moves);
        assertTrue(engine.move(Direction.SOUTHWEST));
        assertEquals(board(engine), Arrays.asList(3, 6, 1, 1),
                Arrays.asList(at(engine, 4, 0), at(engine, 2, 0), at(engine, 4, 2), at(engine, 3, 3)));
        assertEquals(9, events.score);
    }

    @Test
    public void fibonacciMergesConsecutiveNumbers() {
        GameSearch engine = start("r7");
        // Moving north, column 0 1+1 makes 2 and column 1 1+2 makes 3. In column 2, 2+3 makes 5
        // and the 5 below does not merge again. Column 3 keeps its two 2s. The score is 2+3+5 =
        // 10.
        lay(engine, new int[]{1, 1, 2, 2}, new int[]{1, 2, 3, 2}, new int[]{0, 0, 5, 0}, new int[4]);
        assertTrue(engine.move(Direction.NORTH));
        assertEquals(board(engine), Arrays.asList(2, 3, 5, 5, 2, 2), Arrays.asList(at(engine, 0, 0), at(engine, 0, 1),
                at(engine, 0, 2), at(engine, 1, 2), at(engine, 0, 3), at(engine, 1, 3)));
        assertEquals(10, events.score);
    }

    @Test
    public void movesAreCountedWithoutATimerListener() {
        // A null timer listener must not stop moves from being counted.
        GameSearch engine = new GameSearch(BoardRule.FACTORY.create(Strings.decode("r1")), events, null);
        lay(engine, new int[]{0, 0, 0, 2}, new int[4], new int[4], new int[4]);
        assertTrue(engine.move(Direction.WEST));
        assertEquals(1, GameSearch.getState(engine).getMoves());
    }

    @Test
    public void moveThatChangesNothingIsIgnored() {
        GameSearch engine = start("r1");
        // 2,4 already sit against the west wall, so moving west changes nothing. It adds no tile
        // and no undo step.
        lay(engine, new int[]{2, 4, 0, 0}, new int[4], new int[4], new int[4]);
        events.spawned = 0;
        assertFalse(engine.move(Direction.WEST));
        assertFalse(engine.move(Direction.WEST));
        assertEquals(2, tiles(engine));
        assertEquals(0, events.spawned);
        assertFalse(engine.isActive()); // nothing to undo
        assertTrue(engine.move(Direction.EAST));
        assertEquals(1, events.moves);
    }

    @Test
    public void gameIsOverWhenNoMoveIsLeft() {
        GameSearch engine = start("r1");
        // The only empty cell is (0,0). Moving west frees (0,3), and the new tile fills it. Its
        // neighbours 8 and 32 cannot merge with a 2 or a 4, so no move is left.
        lay(engine, new int[]{0, 2, 4, 8}, new int[]{4, 8, 16, 32}, new int[]{8, 16, 32, 64}, new int[]{16, 32, 64, 128});
        assertTrue(engine.move(Direction.WEST)); // the new tile fills the last cell
        idle(10);
        assertEquals(1, events.overs);
        // Game over is reported once, after the posted check, with score 0 because nothing merged.
        // After that, moves are refused.
        assertEquals(0, events.overScore);
        assertFalse(engine.move(Direction.EAST));
        assertEquals(1, events.moves);
    }

    @Test
    public void blitzSpawnsOnItsTimerNotAfterMoves() {
        GameSearch engine = start("r6");
        lay(engine, new int[]{0, 0, 0, 2}, new int[4], new int[4], new int[4]);
        // In blitz a move adds no tile, so the one moved 2 is alone. At 750 ms there are 2 tiles,
        // and 1500 ms later there are 4.
        assertTrue(engine.move(Direction.WEST));
        assertEquals(1, tiles(engine));
        idle(750);
        assertEquals(2, tiles(engine));
        idle(1500);
        assertEquals(4, tiles(engine));
        assertTrue(events.time >= 2000); // the game's clock ticks each second
    }

    @Test
    public void blitzResumesWithTheTimersTilesAndItsEnd() {
        GameSearch engine = start("r6");
        lay(engine, new int[]{0, 0, 0, 2}, new int[4], new int[4], new int[4]);
        assertTrue(engine.move(Direction.WEST));
        idle(1500);
        // The board stopped at that point is what a new engine for the mode reads back. startGame
        // restarts the timer, and 15 seconds of ticks end the game, which is stored as finished
        // too.
        engine.cancelMessages(); // the screen goes away
        assertEquals(board(engine), board(start("r6")));
        engine.startGame();
        idle(15000); // the timer fills the board
        assertTrue(GameSearch.getState(engine).isFinished());
        assertTrue(GameSearch.getState(start("r6")).isFinished());
    }

    @Test
    public void undoRestoresTheGameBeforeTheMove() {
        GameSearch engine = start("r1");
        lay(engine, new int[]{2, 2, 0, 0}, new int[]{0, 0, 0, 4}, new int[4], new int[4]);
        String before = board(engine);
        assertTrue(engine.move(Direction.WEST));
        assertEquals(4, events.score);
        // A single undo brings back the board, a score of 0 and 0 moves. The second undo has
        // nothing left.
        assertTrue(engine.undo());
        assertEquals(before, board(engine));
        assertEquals(0, events.score);
        assertEquals(0, events.moves);
        assertFalse(engine.undo());
    }

    @Test
    public void undoGoesBackFiftyMovesAtMost() {
        GameSearch engine = start("r1");
        // 51 moves are made but only 50 are undone, leaving the first move counted.
        for (int i = 0; i < 51; i++) {
            lay(engine, new int[]{0, 0, 0, 2}, new int[4], new int[4], new int[4]);
            assertTrue(engine.move(Direction.WEST));
        }
        int undone = 0;
        while (engine.undo()) undone++;
        assertEquals(50, undone);
        assertEquals(1, events.moves);
    }

    @Test
    public void gameAndHistoryResumeOverTheSameStorage() {
        GameSearch engine = start("r1");
        lay(engine, new int[]{2, 2, 0, 0}, new int[]{0, 0, 0, 4}, new int[4], new int[4]);
        String before = board(engine);
        assertTrue(engine.move(Direction.WEST));
        idle(1000);
        engine.cancelMessages(); // the screen goes away
        String after = board(engine);

        // The new engine resumes the board, score, moves, elapsed time and undo history from the
        // storage the first one wrote.
        GameSearch resumed = start("r1");
        assertEquals(after, board(resumed));
        assertEquals(4, events.score);
        assertEquals(1, events.moves);
        assertTrue(events.time >= 1000);
        assertTrue(resumed.undo());
        assertEquals(before, board(resumed));

        // Each mode stores its own game, so the r3 game still has only its two first tiles.
        assertEquals(2, tiles(start("r3"))); // each mode keeps its own game
    }

    @Test
    public void restartStartsANewGameKeepingTheBest() {
        GameSearch engine = start("r1");
        lay(engine, new int[]{2, 2, 0, 0}, new int[4], new int[4], new int[4]);
        assertTrue(engine.move(Direction.WEST));
        engine.restart();
        assertEquals(2, tiles(engine));
        assertEquals(0, events.score);
        // Restart clears score, moves and time but keeps the best of 4. A later engine for the
        // same mode reads that best from storage.
        assertEquals(4, events.best);
        assertEquals(0, events.moves);
        assertEquals(0, events.time);
        assertFalse(engine.isActive());

        start("r1");
        assertEquals(4, events.best);
    }
}
