/*
 * The indexes passed to TypedArray reads are positions in this array, so the array's order and
 * those indexes must agree.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;

/** The styleable attributes of SplashSkipCircleProgressBar, in the order of the indexes it reads. */
public final class ProgressAttrs {
    public static final int[] styleable = R.styleable.SplashSkipCircleProgressBar;

    private ProgressAttrs() {
    }
}
