/*
 * Records one move as a list of steps and replays it. The engine feeds Builder slides and merges
 * addressed by line and index, and the Builder maps them to board cells and freezes them into a
 * MoveResult. applyTo then edits a Board in step order and reports each step to the optional
 * callbacks, while getGroups gives the reversed list for undo. Steps must be added in the order
 * they happen, because both replay and undo rely on that order.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.ArrayList;
import java.util.List;

/**
 * The steps of one move, in board cells and in the order they happen: slides of single tiles and
 * merges of several tiles into one. {@link #applyTo} carries them out on the board and tells the
 * listener; {@link #getGroups} gives them as the undo history keeps them.
 */
public final class MoveResult {
    /**
     * These are the step kinds; applyTo and getGroups treat any kind other than KIND_MOVE as a
     * merge.
     */
    public static final int KIND_MERGE = 0;
    public static final int KIND_MOVE = 1;

    /**
     * May be null, in which case applyTo changes the board without reporting anything.
     */
    private final GameCallbacks callbacks;
    private final List<MergeGroup> steps;

    public MoveResult(GameCallbacks callbacks, List<MergeGroup> steps) {
        this.callbacks = callbacks;
        this.steps = steps;
    }

    /**
     * Carries the steps out on {@code board}, telling the listener of each.
     *
     * @return whether the move changed the board
     */
    public boolean applyTo(Board board) {
        for (MergeGroup step : steps) {
            // A slide reads the tile before clearing its old cell, then puts a new tile with the
            // same value at the target cell.
            if (step.getKind() == KIND_MOVE) {
                Tile tile = board.tileAt(step.getFrom());
                board.clearTile(step.getFrom());
                board.setTile(new Tile(step.getTo().row(), step.getTo().column(), tile.value()));
                if (callbacks != null) {
                    callbacks.onTileMoved(step.getFrom(), step.getTo());
                }
            } else {
                // The source cells are cleared before the merged tile is set, so a merged tile
                // that sits on one of its sources' cells survives. Reversing the order would erase
                // it.
                for (Tile tile : step.getTiles()) {
                    board.clearTile(tile.position());
                }
                board.setTile(step.getRemoved());
                if (callbacks != null) {
                    callbacks.onTilesMerged(step.getTiles(), step.getRemoved());
                }
            }
        }
        // Returns true for any non-empty step list. For example, a move in which no tile can slide
        // builds an empty list and reports no change.
        return !steps.isEmpty();
    }

    /**
     * The steps that take the move back, in the order to take them: the last step first, and each
     * slide from where the tile went to where it came from. A merge keeps the merged tile as
     * {@link MergeGroup#getRemoved()} and the tiles it was made of as {@link MergeGroup#getTiles()}.
     */
    public List<MergeGroup> getGroups() {
        ArrayList<MergeGroup> back = new ArrayList<>(steps.size());
        // Example: steps [slide A to B, merge M] give [merge M, slide B to A].
        for (int i = steps.size() - 1; i >= 0; i--) {
            MergeGroup step = steps.get(i);
            // Merge steps are reused as they are, not copied.
            back.add(step.getKind() == KIND_MOVE ? MergeGroup.move(step.getTo(), step.getFrom()) : step);
        }
        return back;
    }

    /** One step: a slide ({@link #KIND_MOVE}) or a merge ({@link #KIND_MERGE}). */
    public static final class MergeGroup {
        private final int kind;
        private final Position from;
        private final Position to;
        private final Tile removed;
        private final List<Tile> tiles;

        public MergeGroup(int kind, Position from, Position to, Tile removed, List<Tile> tiles) {
            this.kind = kind;
            this.from = from;
            this.to = to;
            this.removed = removed;
            this.tiles = tiles;
        }

        public static MergeGroup move(Position from, Position to) {
            // A slide carries an empty tile list and no merged tile.
            return new MergeGroup(KIND_MOVE, from, to, null, new ArrayList<Tile>());
        }

        public static MergeGroup merge(List<Tile> tiles, Tile merged) {
            // A merge has no from cell; its to cell is the merged tile's cell.
            return new MergeGroup(KIND_MERGE, null, merged.position(), merged, tiles);
        }

        public int getKind() {
            return kind;
        }

        public Position getFrom() {
            return from;
        }

        public Position getTo() {
            return to;
        }

        /** The tile a merge made. */
        public Tile getRemoved() {
            return removed;
        }

        /** The tiles a merge was made of. */
        public List<Tile> getTiles() {
            return tiles;
        }
    }

    /**
     * Collects the steps of a move as the engine finds them, line by line. The engine names a cell
     * by its line and its index along the line in the direction of the move; the builder turns
     * that into the board's row and column.
     */
    public static final class Builder {
        private final GameCallbacks callbacks;
        private final Board board;
        private final Direction direction;
        private final ArrayList<MergeGroup> steps = new ArrayList<>();
        /**
         * Built on first use from the board's current shape, then reused for every step of this
         * builder.
         */
        private List<List<Position>> lineCells;

        public Builder(GameCallbacks callbacks, Board board, Direction direction) {
            this.callbacks = callbacks;
            this.board = board;
            this.direction = direction;
        }

        /** A tile slides from one cell of a line to another. */
        public Builder addMove(Position from, Position to) {
            steps.add(MergeGroup.move(toCell(from), toCell(to)));
            return this;
        }

        /** The tiles merge into {@code merged}. */
        public Builder addMerge(List<Tile> tiles, Tile merged) {
            // Every source tile and the merged tile are rebuilt at board cells, keeping their
            // values.
            ArrayList<Tile> cells = new ArrayList<>(tiles.size());
            for (Tile tile : tiles) {
                cells.add(toTile(tile));
            }
            steps.add(MergeGroup.merge(cells, toTile(merged)));
            return this;
        }

        public MoveResult build() {
            // Copies the list, so later adds to this builder do not change a result that was
            // already built.
            return new MoveResult(callbacks, new ArrayList<>(steps));
        }

        private Tile toTile(Tile tile) {
            Position cell = toCell(tile.position());
            return new Tile(cell.row(), cell.column(), tile.value());
        }

        private Position toCell(Position linePosition) {
            if (lineCells == null) {
                lineCells = lineCells(board, direction);
            }
            // A line or index outside the board's lines raises the list's index error. An entry
            // that the line methods left null maps to a null cell.
            return lineCells.get(linePosition.getLine()).get(linePosition.getIndex());
        }

        /**
         * The cells of each line of {@code board} for a move in {@code direction}, read through the
         * board's own line methods from a board of the same shape whose tiles hold their cells.
         */
        private static List<List<Position>> lineCells(Board board, Direction direction) {
            // The row lengths are copied so the probe has the same, possibly uneven, shape.
            int rows = board.getHeight();
            Integer[] rowLengths = new Integer[rows];
            for (int row = 0; row < rows; row++) {
                rowLengths[row] = board.rowLength(row);
            }
            Board probe = new Board(rowLengths, null);
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < rowLengths[row]; column++) {
                    // Each probe tile's value packs its cell, with the row in the high 16 bits and
                    // the column in the low 16 bits, so both must stay below 65536. Example: row
                    // 2, column 3 gives 131075.
                    probe.setTile(new Tile(row, column, (row << 16) | column));
                }
            }
            List<ArrayList<Integer>> lines;
            // Opposite directions share one line method and pass the direction on to it.
            switch (direction) {
                case EAST:
                case WEST:
                    lines = probe.getEastLines(direction);
                    break;
                case NORTH:
                case SOUTH:
                    lines = probe.getSouthLines(direction);
                    break;
                case SOUTHWEST:
                case NORTHEAST:
                    lines = probe.getSouthWestLines(direction);
                    break;
                // Any direction not listed above goes to getSouthEastLines.
                default:
                    lines = probe.getSouthEastLines(direction);
                    break;
            }
            ArrayList<List<Position>> cells = new ArrayList<>(lines.size());
            for (ArrayList<Integer> line : lines) {
                ArrayList<Position> lineCells = new ArrayList<>(line.size());
                for (Integer code : line) {
                    // Unpacks a value: 131075 >> 16 is 2 and 131075 & 0xFFFF is 3. A null entry
                    // stays null at its index, so the indices along the line still match.
                    lineCells.add(code == null ? null : new Position(code >> 16, code & 0xFFFF));
                }
                cells.add(lineCells);
            }
            return cells;
        }
    }
}
