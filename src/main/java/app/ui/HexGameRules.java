/*
 * Supplies the rules for a hexagonal variant of a tile-merging game. It fixes six move directions
 * and decides which tile groups merge or form a valid layout. It also picks the value of new tiles
 * at random and maps each tile value to an integer constant. Tile values follow the sequence 1, 3,
 * then doubling from 6 up to 24576.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class HexGameRules extends GameRules {

    /**
     * Six directions, wrapped as unmodifiable so callers cannot change the shared list.
     */
    public static final List<Direction> DIRECTIONS = Collections.unmodifiableList(ArraysKt.asList(new Direction[]{Direction.EAST, Direction.WEST, Direction.SOUTHEAST, Direction.SOUTHWEST, Direction.NORTHEAST, Direction.NORTHWEST}));

    public HexGameRules(String version) {
        super(version);
        // Rejects a null version through the Kotlin null check.
        Intrinsics.checkNotNullParameter(version, strings.decode(""));
    }

    @Override
    public Class<?> getElementType() {
        return HowToPlayActivity.HowToPlayHexActivity.class;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getLimit() {
        return 2131951788;
    }

    @Override
    public String getLabel() {
        return strings.decode("");
    }

    @Override
    public int getWidth() {
        return 2131951789;
    }

    /**
     * A pair matches only when both tiles have the same value and that value is not 1, so [3,3]
     * matches and [1,1] does not. Any list of exactly getMaxTileCount (3) elements matches without
     * its values being compared. A null element throws NullPointerException.
     */
    @Override
    public boolean matches(List<?> arr) {
        Intrinsics.checkNotNullParameter(arr, strings.decode(""));
        if (arr.size() == 2) {
            Object first = arr.get(0);
            if (first == null) {
                throw new NullPointerException(strings.decode(""));
            }
            int value = ((Tile) first).getValue();
            Object second = arr.get(1);
            if (second == null) {
                throw new NullPointerException(strings.decode(""));
            }
            return value == ((Tile) second).getValue() && value != 1;
        }
        return arr.size() == getMaxTileCount();
    }

    @Override
    public int getDepth() {
        // Returns 1 with probability 0.8333 (five in six) and 3 otherwise.
        return ((Math.random() < 0.8333333333333334d) ? 1 : 3);
    }

    @Override
    public int getWeightAt(int tile) {
        // Value 1 weighs 8, value 3 weighs 6, and every other value weighs 4.
        return ((tile == 1) ? 8 : ((tile == 3) ? 6 : 4));
    }

    @Override
    public boolean isValidLayout(List<?> arr) {
        // A group of exactly three is valid only if every tile is 1, for example [1,1,1]. A group
        // of any other size is valid only if no tile is 1, so [3,3] is valid and [1,3] is not. An
        // empty list passes the second loop and is valid.
        Intrinsics.checkNotNullParameter(arr, strings.decode(""));
        int size = arr.size();
        if(size == 3) {
            for(int i = 0; i < size; ++i) {
                Object item = arr.get(i);
                if (item == null) {
                    throw new NullPointerException(strings.decode(""));
                }
                if(((Tile) item).getValue() != 1) {
                    return false;
                }
            }

            return true;
        }

        for(int i = 0; i < size; ++i) {
            Object item = arr.get(i);
            if (item == null) {
                throw new NullPointerException(strings.decode(""));
            }
            if(((Tile) item).getValue() == 1) {
                return false;
            }
        }

        return true;
    }

    @Override
    public List<Direction> getDirections() {
        List<Direction> directions = HexGameRules.DIRECTIONS;
        Intrinsics.checkNotNullExpressionValue(directions, strings.decode(""));
        return directions;
    }

    @Override
    public int getValueAt(int v) {
        // Each listed tile value returns its own fixed integer constant.
        switch (v) {
            case 1: {
                return 2131100611;
            }
            case 3: {
                return 2131100568;
            }
            case 6: {
                return 2131100562;
            }
            case 12: {
                return 2131100564;
            }
            case 24: {
                return 2131099704;
            }
            case 48: {
                return 2131099698;
            }
            case 96: {
                return 2131099700;
            }
            case 192: {
                return 2131100581;
            }
            case 384: {
                return 2131100583;
            }
            case 768: {
                return 2131100573;
            }
            case 1536: {
                return 2131100577;
            }
            case 3072: {
                return 2131099811;
            }
            case 6144: {
                return 2131099813;
            }
            case 12288: {
                return 2131099807;
            }
            case 24576: {
                return 2131099809;
            }
        }

        // Any value outside the sequence, including 0 and negatives, falls back to the platform's
        // black color.
        return android.R.color.black;
    }

    @Override
    public int getMinTileCount() {
        return 2;
    }

    @Override
    public int getScore(boolean z) {
        return 2132017182;
    }

    @Override
    public int getScoreAt(int v) {
        // Mirrors getValueAt over the same tile values but returns a separate set of constants,
        // again with black as the fallback.
        switch (v) {
            case 1: {
                return 2131100612;
            }
            case 3: {
                return 2131100569;
            }
            case 6: {
                return 2131100563;
            }
            case 12: {
                return 2131100565;
            }
            case 24: {
                return 2131099705;
            }
            case 48: {
                return 2131099699;
            }
            case 96: {
                return 2131099701;
            }
            case 192: {
                return 2131100582;
            }
            case 384: {
                return 2131100574;
            }
            case 768: {
                return 2131100576;
            }
            case 1536: {
                return 2131100578;
            }
            case 3072: {
                return 2131099812;
            }
            case 6144: {
                return 2131099814;
            }
            case 12288: {
                return 2131099808;
            }
            case 24576: {
                return 2131099810;
            }
        }

        return android.R.color.black;
    }

    @Override
    public int getMaxTileCount() {
        return 3;
    }

    @Override
    public int getSize() {
        return 5;
    }

    @Override
    public int getOffset() {
        return 5;
    }
}
