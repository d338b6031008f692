/*
 * Defines a GameRules variant whose per-value lookups are keyed by the powers of three from 1
 * through 729. Two parallel switch tables return fixed integer ids for those values, and a
 * separate method gives each value a weight. The remaining getters return constants. getDepth
 * draws a random starting value of 1 or 3.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

public final class Game243Mode extends GameRules {
    @Override
    public int getWeightAt(int depth) {
        // Only 1, 3 and 9 pass this check; every other value, including 27 and above or anything
        // off the table, gets 4.
        if (depth != 1 && depth != 3 && depth != 9) {
            return 4;
        }
        // Of those three, 1 gets 8 and the other two get 6; for example, 9 passes the check above
        // and is not 1, so it returns 6.
        return depth == 1 ? 8 : 6;
    }

    @Override
    public int getValueAt(int depth) {
        // Any argument outside the seven powers of three falls through to the platform black color
        // resource.
        switch (depth) {
            case 1: return 2131100611;
            case 3: return 2131100583;
            case 9: return 2131100577;
            case 27: return 2131100564;
            case 81: return 2131099813;
            case 243: return 2131099809;
            case 729: return 2131099700;
            default: return android.R.color.black;
        }
    }

    @Override
    public int getScoreAt(int depth) {
        // Same keys and the same black default as getValueAt, case for case, with a different id
        // per value.
        switch (depth) {
            case 1: return 2131100612;
            case 3: return 2131100584;
            case 9: return 2131100578;
            case 27: return 2131100565;
            case 81: return 2131099814;
            case 243: return 2131099810;
            case 729: return 2131099701;
            default: return android.R.color.black;
        }
    }

    @Override
    public String getLabel() {
        return Strings.get("");
    }

    @Override
    public Class<?> getElementType() {
        return HowToPlayActivity.HowToPlay243Activity.class;
    }

    public Game243Mode(String name) {
        super(name);
    }

    @Override
    public int getDepth() {
        // Math.random is uniform on [0, 1), so about nine draws in ten return 1 and the rest
        // return 3.
        return Math.random() < 0.9d ? 1 : 3;
    }

    @Override
    public int getSize() {
        return 5;
    }

    @Override
    public int getOffset() {
        return 5;
    }

    @Override
    public int getMinTileCount() {
        return 3;
    }

    @Override
    public int getMaxTileCount() {
        return 3;
    }

    @Override
    public int getWidth() {
        return 2131951781;
    }

    @Override
    public int getScore(boolean background) {
        return 2132017185;
    }

    @Override
    public int getLimit() {
        return 2131951782;
    }
}
