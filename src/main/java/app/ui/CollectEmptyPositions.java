/*
 * Kotlin three-argument callback for Board.forEachTile. Each call unboxes the row and column and,
 * when the tile is null, appends that position to the list given at construction, which the caller
 * then reads.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class CollectEmptyPositions
        extends Lambda
        implements Function3
{
    public final ArrayList positions;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        collectIfEmpty(((Number) p1).intValue(), ((Number) p2).intValue(), (Tile) p3);
        return Unit.INSTANCE;
    }

    public final void collectIfEmpty(int r, int c, Tile tile) {
        if (tile == null) {
            this.positions.add(new Position(r, c));
        }
    }

    public CollectEmptyPositions(ArrayList positions) {
        // Declares an arity of three to the Kotlin Lambda base.
        super(3);
        this.positions = positions;
    }
}
