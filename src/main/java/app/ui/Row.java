/*
 * Holds one linear row as a defining variable, a constant and a coefficient list. selectCell picks
 * the pivot term, and accumulate substitutes another row's definition into this one. Through
 * addToRow and removeFromRow, variables are told when this row starts or stops using them.
 */
package app.ui;

import java.util.ArrayList;

/**
 * A row of the linear system: {@code variable = constantValue + sum of the terms}. A row without a variable
 * is a goal to minimise.
 */
public class Row {
    public final ResourceCache cache;
    public Variable variable;
    public float constantValue;
    public TermList terms = new TermList();

    public Row(ResourceCache cache) {
        this.cache = cache;
    }

    public void clear() {
        // Leaves the row in exactly the state that isEmpty tests for.
        variable = null;
        constantValue = 0;
        terms.clear();
    }

    /** Adds an error variable with coefficient 1. */
    public void setIdentity(Variable variable) {
        // If the variable is already a term, the 1 is added to its coefficient, so an existing -1
        // plus 1 drops the term.
        terms.add(variable, 1);
        variable.addToRow(this);
    }

    /** The variable with a negative coefficient, not excluded, to pivot on; null when there is none. */
    public Variable selectCell(Equation system, boolean[] excluded) {
        Variable candidate = null;
        // Because best starts at 0, only negative coefficients qualify. For terms a -2, b -5 and c
        // 3, b is picked, and on a tie the first variable found is kept.
        float best = 0;
        for (int i = 0; i < terms.getCount(); i++) {
            Variable v = terms.getVariable(i);
            float value = terms.getValue(i);
            // A variable with a negative id has no slot in excluded, so it can never be excluded.
            if (value < best && (excluded == null || v.id < 0 || !excluded[v.id])) {
                best = value;
                candidate = v;
            }
        }
        return candidate;
    }

    public boolean isEmpty() {
        return variable == null && constantValue == 0 && terms.getCount() == 0;
    }

    /** Replaces the defined variable of {@code row} in this row by the row's definition. */
    public void accumulate(Equation system, Row row, boolean removeDefinition) {
        // Example: with this row x = 1 + 2y and row y = 3 + 4z, value is 2, and the result is x =
        // 1 + 3·2 + 8z = 7 + 8z.
        float value = terms.get(row.variable);
        if (value == 0) {
            return;
        }
        terms.remove(row.variable);
        for (int i = 0; i < row.terms.getCount(); i++) {
            Variable v = row.terms.getVariable(i);
            terms.add(v, row.terms.getValue(i) * value);
            v.addToRow(this);
        }
        constantValue += row.constantValue * value;
        if (removeDefinition) {
            // This row no longer contains the defined variable, so that variable stops listing
            // this row.
            row.variable.removeFromRow(this);
        }
    }

    /** Terms kept as two parallel lists; a coefficient that adds up to zero drops its variable. */
    public static class TermList implements Terms {
        /**
         * Index i in both lists belongs to the same term, and lookups use indexOf, so every get,
         * add or remove scans the list.
         */
        public final ArrayList<Variable> variables = new ArrayList<>();
        public final ArrayList<Float> values = new ArrayList<>();

        @Override
        public int getCount() {
            return variables.size();
        }

        @Override
        public Variable getVariable(int index) {
            return variables.get(index);
        }

        @Override
        public float getValue(int index) {
            return values.get(index);
        }

        public float get(Variable variable) {
            int index = variables.indexOf(variable);
            return index < 0 ? 0 : values.get(index);
        }

        public void add(Variable variable, float value) {
            int index = variables.indexOf(variable);
            if (index < 0) {
                variables.add(variable);
                values.add(value);
            } else if (Math.abs(values.get(index) + value) < 0.001f) {
                remove(variable);
            } else {
                values.set(index, values.get(index) + value);
            }
        }

        public void remove(Variable variable) {
            int index = variables.indexOf(variable);
            if (index >= 0) {
                variables.remove(index);
                values.remove(index);
            }
        }

        public void clear() {
            variables.clear();
            values.clear();
        }
    }
}
