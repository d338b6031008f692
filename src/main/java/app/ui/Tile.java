/*
 * Stores an immutable tile value together with its row and column as a Position; two accessor
 * names return each field.
 */
package app.ui;

/** A tile: its value and the cell it stands on. */
public final class Tile {
    private final Position position;
    private final int value;

    public Tile(int row, int column, int value) {
        this.position = new Position(row, column);
        this.value = value;
    }

    public Position position() {
        return position;
    }

    public Position getPosition() {
        return position;
    }

    public int value() {
        return value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tile)) {
            return false;
        }
        Tile tile = (Tile) other;
        // Tiles are equal only when both value and cell match, so a tile that moved or merged
        // counts as a different tile.
        return value == tile.value && position.equals(tile.position);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares: a position hash of 10 with value 4
        // gives 314.
        return position.hashCode() * 31 + value;
    }

    @Override
    public String toString() {
        // Prints the value, then @, then the position's own text.
        return value + "@" + position;
    }
}
