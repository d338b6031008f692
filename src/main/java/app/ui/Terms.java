/*
 * Indices run from 0 to getCount() minus one, and getVariable and getValue pair up at each index.
 */
package app.ui;

/** The variables of a row with their coefficients. */
public interface Terms {
    int getCount();

    Variable getVariable(int index);

    float getValue(int index);
}
