/*
 * Supplies fixed board rules: a four-by-four size, four move directions, new tiles of 2 or 4, and
 * color resources keyed by tile value. A tile group is valid when its count lies between
 * getMinTileCount and getMaxTileCount (both 2) and isValidLayout accepts it. isAllowed pairs only
 * equal values, and countFor scores a group by summing values through countMatches. Subclasses can
 * override the count bounds and layout check to change validity without touching scoring.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class GameRules extends BoardRule {

    /**
     * One shared list backs every getDirections call, so callers get the same instance each time.
     */
    public static final List<Direction> directions = CollectionsKt.listOf(Direction.EAST,Direction.WEST,Direction.NORTH,Direction.SOUTH);

    public GameRules(String tag) {
        super(tag);
        // The tag is checked only after super(tag) has already run, because Java requires the
        // super call first.
        Preconditions2.checkNotNull(tag, Strings.decode(""));
    }

    @Override
    public boolean isValid(List<Tile> cards) {
        Preconditions2.checkNotNull(cards,Strings.decode(""));
        // With both bounds at 2 only pairs pass; a three-tile list fails before isValidLayout is
        // called.
        return getMinTileCount() <= cards.size() && cards.size() <= getMaxTileCount() && isValidLayout(cards);
    }

    @Override
    public int countMatches(List<Tile> cards) {
        Preconditions2.checkNotNull(cards,Strings.decode(""));
        int total = 0;
        // Sums tile values, so tiles 8 and 8 give 16 and an empty list gives 0.
        for (int i = 0, size = cards.size(); i < size; i++)
            total += cards.get(i).getValue();
        return total;
    }

    @Override
    public boolean matches(List<?> list) {
        Preconditions2.checkNotNull(list,Strings.decode(""));
        // Only the size is compared against getMaxTileCount; element contents are not examined.
        return list.size() == getMaxTileCount();
    }

    @Override
    public int getDepth() {
        // Math.random is in [0,1), so roughly nine calls in ten return 2 and the rest return 4.
        return Math.random() < 0.9d ? 2 : 4;
    }

    @Override
    public List<Direction> getDirections() {
        return directions;
    }

    @Override
    public int countFor(List<Tile> fold) {
        Preconditions2.checkNotNull(fold,Strings.decode(""));
        return countMatches(fold);
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int getValueAt(int x) {
        int result;
        // Only exact powers of two from 2 to 8192 have a color; any other value, such as 0 or
        // 16384, falls back to black.
        switch (x) {
            case 2: result = R.color.color_twos; break;
            case 4: result = R.color.color_fours; break;
            case 8: result = R.color.color_eights; break;
            case 16: result = R.color.color_sixteens; break;
            case 32: result = R.color.color_thirty_twos; break;
            case 64: result = R.color.color_sixty_fours; break;
            case 128: result = R.color.color_one_twenty_eights; break;
            case 256: result = R.color.color_two_fifty_sixes; break;
            case 512: result = R.color.color_five_twelves; break;
            case 1024: result = R.color.color_ten_twenty_fours; break;
            case 2048: result = R.color.color_twenty_forty_eights; break;
            case 4096: result = R.color.color_forty_ninety_sixes; break;
            case 8192: result = R.color.color_eighty_one_ninety_twos; break;
            default:
                result = android.R.color.black;
        }
        return result;
    }

    @Override
    public int getConstant() {
        return 1;
    }

    public int getMinTileCount() {
        return 2;
    }

    @Override
    public int getScoreAt(int x) {
        int result;
        // Uses the same value set as getValueAt but picks the score color variants, with the same
        // black fallback.
        switch (x) {
            case 2: result = R.color.color_twos_score; break;
            case 4: result = R.color.color_fours_score; break;
            case 8: result = R.color.color_eights_score; break;
            case 16: result = R.color.color_sixteens_score; break;
            case 32: result = R.color.color_thirty_twos_score; break;
            case 64: result = R.color.color_sixty_fours_score; break;
            case 128: result = R.color.color_one_twenty_eights_score; break;
            case 256: result = R.color.color_two_fifty_sixes_score; break;
            case 512: result = R.color.color_five_twelves_score; break;
            case 1024: result = R.color.color_ten_twenty_fours_score; break;
            case 2048: result = R.color.color_twenty_forty_eights_score; break;
            case 4096: result = R.color.color_forty_ninety_sixes_score; break;
            case 8192: result = R.color.color_eighty_one_ninety_twos_score; break;
            default:
                result = android.R.color.black;
        }
        return result;
    }


    public int getMaxTileCount() {
        return 2;
    }

    @Override
    public boolean isAllowed(int x, int y) {
        // Values pair only when equal: (8, 8) is allowed, (8, 16) is not.
        return x == y;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    public boolean isValidLayout(List<?> c) {
        Preconditions2.checkNotNull(c,Strings.decode(""));
        // Accepts any non-null list; override to add layout constraints to isValid.
        return true;
    }

    @Override
    public int getOffset() {
        return 4;
    }

    @Override
    public boolean isRepeatable() {
        return getRepeatable();
    }

    @Override
    public int getHeight() {
        return 2;
    }
}
