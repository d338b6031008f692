/*
 * Lists GridTileLayout's attributes for obtainStyledAttributes, where each position is the index
 * that attribute is read at: tileEmptyColor at 0 through tileCornerRadius at 5.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;

/** The attributes of GridTileLayout, in the order the view reads them (their ids ascend the same way). */
public final class Styleable {
    public static final int[] GridTileLayout = {
            R.attr.tileEmptyColor, R.attr.tileMaxHeight, R.attr.tileMaxWidth,
            R.attr.tileTextColor, R.attr.tileTextSize, R.attr.tileCornerRadius};

    private Styleable() {
    }
}
