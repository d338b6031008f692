/*
 * Holds the attribute arrays for the reveal and scale transitions; a position is the read index,
 * so revealEndRadius is read at 1.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;

/** The attributes of the custom transitions, in the order they read them (their ids ascend the same way). */
public final class Styleables {
    public static final int[] CircularReveal = {
            R.attr.revealAnchor, R.attr.revealEndRadius, R.attr.revealStartRadius};
    public static final int[] Scale = {R.attr.transitionStartScale};

    private Styleables() {
    }
}
