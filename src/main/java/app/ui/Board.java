/*
 * Holds a grid of tiles whose rows may differ in length, built empty from a list of row lengths or
 * as a copy of another board's tiles. Callers read and change cells by position, visit every cell
 * through a Kotlin three-argument callback, and pick a random empty cell from the positions that
 * callback collects. The line getters turn the grid into lists of tile values, with null for empty
 * cells, along rows, columns and two diagonal layouts, and reverse each line when the given
 * direction matches. The diagonal layouts use fixed coordinates that fit five rows holding 3, 4,
 * 5, 4 and 3 cells.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class Board {
    /**
     * Gson uses these names as the JSON keys when reading or writing a board, so renaming them
     * changes that JSON.
     */
    @SerializedName("height")
    private final int height; // yükseklik sabit
    @SerializedName("tileGrid")
    private Tile[][] tileGrid;

    /**
     * Allocates each row at its given length, so rows may be ragged. When from is non-null its
     * tiles are copied into the new rows, which must be at least as long as from's rows or the
     * copy throws ArrayIndexOutOfBoundsException. Copied tiles are new objects, so later setTile
     * or clearTile calls on this board leave from's grid untouched.
     */
    public Board(Integer[] rowLengths, Board from) {
        if (rowLengths == null) {
            // throw null raises a NullPointerException, rejecting a missing row-length array
            // before anything is allocated.
            throw null;
        }

        // Height is the number of rows, not the length of the longest row.
        height = rowLengths.length;

        Tile[][] grid = new Tile[rowLengths.length][];
        int i = 0;

        for (int rowCount = rowLengths.length; i < rowCount; i++) {
            grid[i] = new Tile[rowLengths[i]];
        }

        tileGrid = grid;

        if (from != null) {
            // Walks from's shape rather than rowLengths, so any extra cells in the new rows stay
            // null.
            int rowCount = from.tileGrid.length;

            for (int idx = 0; idx < rowCount; idx++) {
                int columnCount = from.tileGrid[idx].length;

                for (int jdx = 0; jdx < columnCount; jdx++) {
                    Tile toTile = from.tileGrid[idx][jdx];
                    tileGrid[idx][jdx] = toTile != null
                            ? new Tile(toTile.position().row(), toTile.position().column(), toTile.value())
                            : null;
                }
            }
        }
    }

    public final Position randomEmptyPosition() {
        ArrayList<Position> emptyPositions = emptyPositions();
        // Math.random() is in [0, 1), so floor(random * size) is an index from 0 to size - 1. With
        // three empty cells and 0.7, 0.7 * 3 = 2.1 floors to 2. A full board returns null.
        return !emptyPositions.isEmpty() ? emptyPositions.get((int) Math.floor(Math.random() * emptyPositions.size()))
                : null;
    }

    public final Tile tileAt(Position position) {
        Objects.requireNonNull(position);
        // Off-grid positions yield null instead of an exception, which lets the diagonal getters
        // probe coordinates that a row lacks.
        return this.containsPosition(position) ? this.tileGrid[position.row()][position.column()] : null;
    }

    public final void clearTile(Position position) {
        Objects.requireNonNull(position);
        // No range check here: a position off the grid throws ArrayIndexOutOfBoundsException.
        this.tileGrid[position.row()][position.column()] = null;
    }

    public final int rowLength(int row) {
        return this.tileGrid[row].length;
    }

    public final boolean containsPosition(Position position) {
        int rowCount = this.tileGrid.length;

        // Scans every cell, so a position counts only if its row exists and its column is below
        // that row's length. Negative coordinates never match. The cost grows with the board size
        // on every call.
        for (int r = 0; r < rowCount; ++r) {
            int columnCount = this.tileGrid[r].length;

            for (int c = 0; c < columnCount; ++c) {
                if (r == position.row() && c == position.column()) {
                    return true;
                }
            }
        }

        return false;
    }

    public final ArrayList<Position> emptyPositions() {
        ArrayList<Position> positions = new ArrayList<Position>();
        // The callback appends each null cell's position in row-major order: top row first, left
        // to right.
        CollectEmptyPositions positions1 = new CollectEmptyPositions(positions);
        forEachTile(positions1);
        return positions;
    }

    public final void forEachTile(Function3<? super Integer, ? super Integer, ? super Tile, Unit> action) {
        Objects.requireNonNull(action);
        int rowCount = this.tileGrid.length;

        for (int y = 0; y < rowCount; ++y) {
            int columnCount = this.tileGrid[y].length;

            for (int x = 0; x < columnCount; ++x) {
                // The tile is null for an empty cell, and the callback's return value is ignored.
                action.invoke(y, x, this.tileGrid[y][x]);
            }
        }

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        for (Tile[] tiles : this.tileGrid) {
            // Each row is prefixed by a newline, so the text starts with one, and each row is
            // printed with Arrays.toString.
            sb.append("\n").append(Arrays.toString(tiles));
        }

        String text = sb.toString();
        Objects.requireNonNullElseGet(text, () -> {
            return "";
        });
        return text;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Returns one list per row in column order. For example, a row [2, empty, 4] gives [2, null,
     * 4]. For EAST it becomes [4, null, 2], putting the east end first. Other directions keep the
     * order as read.
     */
    public final List<ArrayList<Integer>> getEastLines(Direction direction) {
        Objects.requireNonNull(direction);
        int rowCount = this.tileGrid.length;
        ArrayList<ArrayList<Integer>> res = new ArrayList<ArrayList<Integer>>(rowCount);

        int row;
        for (row = 0; row < rowCount; ++row) {
            res.add(new ArrayList());
        }

        rowCount = this.tileGrid.length;

        for (row = 0; row < rowCount; ++row) {
            int columnCount = this.tileGrid[row].length;

            for (int x = 0; x < columnCount; ++x) {
                ArrayList<Integer> line = res.get(row);
                Tile tile = tileGrid[row][x];
                line.add(tile != null ? tile.value() : null);
            }

            if (direction == Direction.EAST) {
                Collections.reverse(res.get(row));
            }
        }

        return res;
    }

    /**
     * Builds line i from column i by reading tileGrid[j][i] for j below row i's length. This lines
     * up with the columns only when every row is as long as the number of rows. A shorter row
     * throws ArrayIndexOutOfBoundsException. SOUTH reverses each line so the bottom cell comes
     * first.
     */
    public final List<ArrayList<Integer>> getSouthLines(Direction direction) {
        Objects.requireNonNull(direction);
        int lineCount = this.tileGrid.length;
        ArrayList<ArrayList<Integer>> result = new ArrayList<>(lineCount);

        int i;
        for (i = 0; i < lineCount; ++i) {
            result.add(new ArrayList());
        }

        lineCount = this.tileGrid.length;

        for (i = 0; i < lineCount; ++i) {
            int cellCount = this.tileGrid[i].length;

            for (int j = 0; j < cellCount; ++j) {
                ArrayList<Integer> line = result.get(i);
                // The indices are swapped on purpose: j walks down the rows while i fixes the
                // column.
                Tile tile = tileGrid[j][i];
                line.add(tile != null ? tile.value() : null);
            }

            if (direction == Direction.SOUTH) {
                Collections.reverse(result.get(i));
            }
        }

        return result;
    }

    /**
     * Only five lines are built, from hard-coded coordinates. A board with more than five rows
     * gets empty lists past index 4, and cells outside the layout are left out. SOUTHWEST reverses
     * each line, so its last-read cell comes first.
     */
    public final List<ArrayList<Integer>> getSouthWestLines(Direction direction) {
        Objects.requireNonNull(direction);
        int lineCount = this.tileGrid.length;
        ArrayList<ArrayList<Integer>> lines = new ArrayList<>(lineCount);

        int i;
        for (i = 0; i < lineCount; ++i) {
            lines.add(new ArrayList());
        }

        lineCount = this.tileGrid.length;

        for (i = 0; i < lineCount; ++i) {
            ArrayList<Integer> line = lines.get(i);
            Tile tile;
            // Fixed cell positions that make up each diagonal line.
            switch (i) {
                case 0:
                    // tileAt returns null for coordinates outside the grid, so a smaller board
                    // yields null entries here rather than an exception.
                    tile = this.tileAt(new Position(0, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 0));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 1:
                    tile = this.tileAt(new Position(0, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 0));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 2:
                    tile = this.tileAt(new Position(0, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 0));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 3:
                    tile = this.tileAt(new Position(1, 3));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 3));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 1));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 4:
                    tile = this.tileAt(new Position(2, 4));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 3));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 2));
                    line.add(tile != null ? tile.value() : null);
            }

            if (direction == Direction.SOUTHWEST) {
                Collections.reverse(line);
            }
        }

        return lines;
    }

    public final List<ArrayList<Integer>> getSouthEastLines(Direction direction) {
        Objects.requireNonNull(direction);
        int lineCount = this.tileGrid.length;
        ArrayList<ArrayList<Integer>> lines = new ArrayList<>(lineCount);

        int i;
        for (i = 0; i < lineCount; ++i) {
            lines.add(new ArrayList());
        }

        lineCount = this.tileGrid.length;

        for (i = 0; i < lineCount; ++i) {
            ArrayList<Integer> line = lines.get(i);
            Tile tile;
            // Fixed cell positions that make up each diagonal line.
            switch (i) {
                case 0:
                    tile = this.tileAt(new Position(2, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 0));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 1:
                    tile = this.tileAt(new Position(1, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 1));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 2:
                    tile = this.tileAt(new Position(0, 0));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(4, 2));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 3:
                    tile = this.tileAt(new Position(0, 1));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 3));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(3, 3));
                    line.add(tile != null ? tile.value() : null);
                    break;
                case 4:
                    tile = this.tileAt(new Position(0, 2));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(1, 3));
                    line.add(tile != null ? tile.value() : null);
                    tile = this.tileAt(new Position(2, 4));
                    line.add(tile != null ? tile.value() : null);
            }

            if (direction == Direction.SOUTHEAST) {
                Collections.reverse(line);
            }
        }

        return lines;
    }

    /**
     * Stores the tile at its own position, replacing whatever was there. Unlike tileAt, a position
     * off the grid throws ArrayIndexOutOfBoundsException.
     */
    public final void setTile(Tile tile) {
        Objects.requireNonNull(tile);
        this.tileGrid[tile.position().row()][tile.position().column()] = tile;
    }

}
