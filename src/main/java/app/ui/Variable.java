/*
 * Keeps one variable's id, name, kind, strength, computed value, goal flag and per-strength
 * weights, together with the rows that reference it. The rows sit in a growable array whose first
 * rowCount slots are live. addToRow and removeFromRow keep that list free of duplicates and in
 * insertion order. reset puts every field back to an empty state with type UNKNOWN and id -1.
 */
package app.ui;

import java.util.Arrays;

/**
 * A variable of the linear system: its id, kind, strength and goal weights, and the rows it is used in.
 */
public class Variable {
    /**
     * Length of weights, so there is one weight slot per strength level from 0 to 8.
     */
    public static final int STRENGTH_COUNT = 9;

    public enum Type {
        UNRESTRICTED, CONSTANT, SLACK, ERROR, UNKNOWN
    }

    public int id = -1;
    public String name;
    public Type type;
    public int strength;
    public float computedValue;
    public boolean inGoal;
    public float[] weights = new float[STRENGTH_COUNT];
    /**
     * Starts with room for 16 rows and grows on demand. Slots from rowCount upward are null.
     */
    public Row[] rows = new Row[16];
    public int rowCount;

    public Variable(Type type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Does nothing if the row is already listed. The check compares references, so two distinct
     * but equal rows are both kept.
     */
    public final void addToRow(Row row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        // When full, the capacity doubles, for example from 16 to 32 when the 17th row arrives.
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    public final void removeFromRow(Row row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                // Shifts the later rows down one slot so the list stays in order. It then nulls
                // the freed last slot so the array drops that reference. A row that is not listed
                // is ignored.
                System.arraycopy(rows, i + 1, rows, i, rowCount - i - 1);
                rows[--rowCount] = null;
                return;
            }
        }
    }

    public void reset() {
        name = null;
        // The type becomes UNKNOWN, not the type given to the constructor. The rows array keeps
        // whatever capacity it has grown to.
        type = Type.UNKNOWN;
        strength = 0;
        id = -1;
        computedValue = 0;
        inGoal = false;
        Arrays.fill(rows, null);
        rowCount = 0;
        Arrays.fill(weights, 0);
    }

    @Override
    public String toString() {
        // With no name, the id is printed instead, for example "-1" after reset.
        return name != null ? name : "" + id;
    }
}
