/*
 * An immutable pair of ints compared by value, so it can serve as a hash key.
 */
package app.ui;

/**
 * A cell of a board: its row and its column. The engine also uses it for a cell of one line of a
 * move, where the row is the line and the column the index along it, and the views call the same
 * pair x and y; each pair of accessors names the same two numbers.
 */
public final class Position {
    private final int row;
    private final int column;

    public Position(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int row() {
        return row;
    }

    public int column() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getX() {
        return row;
    }

    public int getY() {
        return column;
    }

    public int getLine() {
        return row;
    }

    public int getIndex() {
        return column;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Position)) {
            return false;
        }
        Position position = (Position) other;
        // Equal only when both numbers match, so (1, 2) and (2, 1) differ.
        return row == position.row && column == position.column;
    }

    @Override
    public int hashCode() {
        // Multiplying the row by 31 makes swapped pairs hash apart: (1, 2) gives 33 and (2, 1)
        // gives 63. Distinct pairs such as (0, 33) can still share 33, and equals tells them
        // apart.
        return row * 31 + column;
    }

    @Override
    public String toString() {
        // Row first, so new Position(3, 4) prints "(3, 4)".
        return "(" + row + ", " + column + ")";
    }
}
