/*
 * Holds a row of Variable cells, each with a nine-slot weights vector, plus a constant term. The
 * inner Accumulator is one shared cursor: callers point it at a cell with setCell, then clear, add
 * scaled weights or compare lexicographically from slot 8 down to slot 0. accumulate uses it to
 * fold another row's definition into this one, inserting cells that newly appear, dropping cells
 * that cancel to zero and removing the defined variable. selectCell uses the same comparisons to
 * choose a cell.
 */
package app.ui;

import java.util.Arrays;
import java.util.Comparator;

public class VariableRow extends Row {

    public int capacity = 128;
    public Variable[] cells = new Variable[capacity];
    public Variable[] sortBuffer = new Variable[capacity];

    /**
     * Number of live entries at the front of cells; later slots may still hold old references.
     */
    public int size = 0;
    public Accumulator accumulator = new Accumulator();

    public VariableRow(ResourceCache cache) {
        super(cache);
    }


    public static void detach(VariableRow row, Variable variable) {
        row.removeCell(variable);
    }

    @Override
    public void clear() {
        // Only the counters reset; stored references and each variable's inGoal flag are left as
        // they were.
        size = 0;
        constantValue = 0;
    }

    @Override
    public void setIdentity(Variable variable) {
        accumulator.setCell(variable);
        accumulator.clearCoefficients();
        // After zeroing, the slot indexed by the variable's strength is set to 1, giving a unit
        // vector.
        variable.weights[variable.strength] = 1;
        insertCell(variable);
    }

    @Override
    public Variable selectCell(Equation system, boolean[] excluded) {
        // The first candidate must have a negative leading weight. A later cell replaces it when
        // its highest differing weight is smaller. The method returns null if nothing qualifies.
        int chosen = -1;
        for (int i = 0; i < size; i++) {
            Variable variable = cells[i];
            // excluded is indexed by variable id, so it must be longer than the largest id.
            if (excluded[variable.id])
                continue;
            accumulator.setCell(variable);
            if (chosen == -1) {
                if (accumulator.isLeadingNegative())
                    chosen = i;
            } else if (accumulator.isGreaterThan(cells[chosen]))
                chosen = i;
        }
        return chosen == -1 ? null : cells[chosen];
    }

    @Override
    public boolean isEmpty() {
        return size == 0;
    }

    @Override
    public void accumulate(Equation system, Row row, boolean removeDefinition) {
        Variable target = row.variable;
        if (target == null)
            return;

        Terms terms = row.terms;
        int n = terms.getCount();
        for (int i = 0; i < n; i++) {
            Variable v = terms.getVariable(i);
            float coefficient = terms.getValue(i);
            accumulator.setCell(v);
            // addScaled returns true only when v was not yet in this row, so it is inserted once;
            // cells already present are updated in place.
            if (accumulator.addScaled(target, coefficient))
                // Was not in
                insertCell(v);
            constantValue += row.constantValue * coefficient;
        }
        removeCell(target);
    }

    public final void insertCell(Variable variable) {
        // size is incremented before the check, so growth happens on the insert that exceeds the
        // array length, e.g. the 129th with the default 128.
        if (++size > cells.length) {
            cells = Arrays.copyOf(cells, cells.length * 2);
            sortBuffer = Arrays.copyOf(cells, cells.length * 2);
        }
        cells[size - 1] = variable;
        if (size > 1 && cells[size - 1].id > variable.id) {
            for (int i = 0; i < size; i++)
                sortBuffer[i] = cells[i];
            Arrays.sort(sortBuffer, 0, size, new Comparator<Variable>() {
                @Override
                public int compare(Variable first, Variable second) {
                    return first.id - second.id;
                }
            });
            for (int i = 0; i < size; i++)
                cells[i] = sortBuffer[i];
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    @Override
    public String toString() {
        String result = " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < size; i++) {
            Variable variable = cells[i];
            accumulator.setCell(variable);
            result += accumulator + " ";
        }
        return result;
    }

    public final void removeCell(Variable variable) {
        // Matches by reference and shifts later cells left to keep their order. It does nothing if
        // the variable is absent.
        for (int i = 0; i < size; i++) {
            if (cells[i] == variable) {
                for (int j = i; j < size - 1; j++)
                    cells[j] = cells[j + 1];
                size--;
                variable.inGoal = false;
                return;
            }
        }
    }

    public class Accumulator {
        public Variable cell;

        public void setCell(Variable cell) {
            this.cell = cell;
        }

        public void clearCoefficients() {
            Arrays.fill(cell.weights, 0f);
        }

        public boolean addScaled(Variable source, float factor) {
            // For an existing cell, scaled weights are added and results below 0.0001 in magnitude
            // snap to 0; e.g. 0.5 plus -0.5 times 1 becomes 0. If all nine slots end at 0, the
            // cell is detached.
            if (cell.inGoal) {
                boolean ok = true;
                for (int i = 0; i < 9; i++) {
                    cell.weights[i] += source.weights[i] * factor;
                    if (Math.abs(cell.weights[i]) < 0.0001F)
                        cell.weights[i] = 0;
                    else
                        ok = false;
                }
                if (ok)
                    detach(VariableRow.this, cell);
                return false;
            } else {
                // For a new cell, weights are overwritten with the scaled source, tiny products
                // snap to 0, and it returns true so the caller inserts the cell.
                for (int i = 0; i < 9; i++) {
                    if (source.weights[i] == 0)
                        cell.weights[i] = 0;
                    else {
                        float v = source.weights[i] * factor;
                        if (Math.abs(v) < 0.0001F)
                            v = 0;
                        cell.weights[i] = v;
                    }
                }
                return true;
            }
        }


        public final boolean isLeadingNegative() {
            // The highest nonzero slot decides the sign; e.g. slot 5 at -1 and slot 2 at 3 gives
            // true. An all-zero vector gives false.
            for (int i = 8; i >= 0; i--) {
                if (cell.weights[i] > 0)
                    return false;
                if (cell.weights[i] < 0)
                    return true;
            }
            return false;
        }

        public final boolean isGreaterThan(Variable other) {
            // Returns true when this cell's weight is smaller at the highest slot where the two
            // vectors differ; equal vectors give false.
            for (int i = 8; i >= 0; i--) {
                if (cell.weights[i] == other.weights[i])
                    continue;
                return cell.weights[i] < other.weights[i];
            }
            return false;
        }

        @Override
        public String toString() {
            String result = "[ ";
            if (cell != null) {
                for (int i = 0; i < 9; i++)
                    result += this.cell.weights[i] + " ";
            }
            result += "] " + cell;
            return result;
        }
    }
}
