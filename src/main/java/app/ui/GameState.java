/*
 * Holds the changing state of one game. The board is built once from the row lengths, while score,
 * moves and the finished flag start at zero or false and change only through the setters.
 */
package app.ui;

/** One game of a mode: the board, the score, the best score, the moves made and whether it is over. */
public final class GameState {
    private final Board board;
    private long score;
    private long best;
    private int moves;
    private boolean finished;

    /**
     * @param rowLengths the number of cells of each row of the board
     * @param best       the best score so far
     */
    public GameState(Integer[] rowLengths, long best) {
        this.board = new Board(rowLengths, null);
        this.best = best;
    }

    public Board getBoard() {
        return board;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public long getBest() {
        return best;
    }

    public void setBest(long best) {
        // Stored as given; nothing here keeps best at or above the score.
        this.best = best;
    }

    public int getMoves() {
        return moves;
    }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
