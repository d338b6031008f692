/*
 * Two constants with no fields: SIGNED_IN and SIGNED_OUT.
 */
package app.ui;

/** Play Games sign-in state. */
public enum UiState {
    SIGNED_IN,
    SIGNED_OUT
}
