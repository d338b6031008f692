/*
 * Declares game-level notifications as chains of default methods, each ending in an empty method.
 * A listener overrides whichever name in a chain it uses.
 */
package app.ui;

/**
 * What the engine ({@link GameSearch}) tells about its game: the time, the score, the moves and the
 * end of the game. As in {@link GameCallbacks}, the engine calls the first name of each chain and
 * each name hands on to the next, so that whichever name a listener overrides is reached.
 */
public interface GameEvents {

    /** The time played, in milliseconds and as text. */
    default void onTimeUpdated(long elapsed, String text) {
        onEvent(elapsed, text);
    }

    default void onEvent(long elapsed, String text) {
        onMessage(elapsed, text);
    }

    default void onMessage(long elapsed, String text) {
    }

    /** The score and the best score. */
    default void onScoreChanged(long score, long best) {
        // Along this chain, onTimeUpdate receives the score and the best score, not a time.
        onTimeUpdate(score, best);
    }

    default void onTimeUpdate(long score, long best) {
        onScoreUpdated(score, best);
    }

    default void onScoreUpdated(long score, long best) {
    }

    /** The game is over: its score, moves, time played and the best score. */
    default void onStateChanged(long score, int moves, long elapsed, long best) {
        onBoardReset(score, moves, elapsed, best);
    }

    default void onBoardReset(long score, int moves, long elapsed, long best) {
        publishResult(score, moves, elapsed, best);
    }

    default void publishResult(long score, int moves, long elapsed, long best) {
    }

    /** The number of moves made. */
    default void onMovesChanged(int moves) {
        // Resolves to the one-argument onScoreChanged(int), so overriding the two-argument score
        // method never catches move counts.
        onScoreChanged(moves);
    }

    default void onScoreChanged(int moves) {
        setLevel(moves);
    }

    default void setLevel(int moves) {
    }
}
