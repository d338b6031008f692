/*
 * Game rules whose tiles carry Fibonacci values instead of powers of two. getValueAt and
 * getScoreAt turn each value from 1 to 17711 into a tile colour resource and a score-text colour
 * resource, falling back to black for anything else. getDepth picks the value of a newly spawned
 * tile, and isAllowed decides whether two tiles merge by walking the sequence. The remaining
 * overrides supply the title, icon, limit and how-to-play screen for this mode.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

public final class FibonacciMode extends GameRules {
    @Override
    public int getValueAt(int exp) {
        // The nth Fibonacci value reuses the colour named after the nth power of two. For example,
        // 1 maps to tile_2, 5 to tile_16 and 144 to tile_2048. A value outside the list, such as 4
        // or 28657, gets black.
        switch (exp) {
            case 1:
                return R.color.fibonacci_tile_2;
            case 2:
                return R.color.fibonacci_tile_4;
            case 3:
                return R.color.fibonacci_tile_8;
            case 5:
                return R.color.fibonacci_tile_16;
            case 8:
                return R.color.fibonacci_tile_32;
            case 13:
                return R.color.fibonacci_tile_64;
            case 21:
                return R.color.fibonacci_tile_128;
            case 34:
                return R.color.fibonacci_tile_256;
            case 55:
                return R.color.fibonacci_tile_512;
            case 89:
                return R.color.fibonacci_tile_1024;
            case 144:
                return R.color.fibonacci_tile_2048;
            case 233:
                return R.color.fibonacci_tile_4096;
            case 377:
                return R.color.fibonacci_tile_8192;
            case 610:
                return R.color.fibonacci_tile_16384;
            case 987:
                return R.color.fibonacci_tile_32768;
            case 1597:
                return R.color.fibonacci_tile_65536;
            case 2584:
                return R.color.fibonacci_tile_131072;
            case 4181:
                return R.color.fibonacci_tile_262144;
            case 6765:
                return R.color.fibonacci_tile_524288;
            case 10946:
                return R.color.fibonacci_tile_1048576;
            case 17711:
                return R.color.fibonacci_tile_2097152;
            default:
                return android.R.color.black;
        }
    }

    @Override
    public int getScoreAt(int exp) {
        // Uses the same value-to-slot pairing as getValueAt, but returns the matching _score
        // colour, with the same black fallback.
        switch (exp) {
            case 1:
                return R.color.fibonacci_tile_2_score;
            case 2:
                return R.color.fibonacci_tile_4_score;
            case 3:
                return R.color.fibonacci_tile_8_score;
            case 5:
                return R.color.fibonacci_tile_16_score;
            case 8:
                return R.color.fibonacci_tile_32_score;
            case 13:
                return R.color.fibonacci_tile_64_score;
            case 21:
                return R.color.fibonacci_tile_128_score;
            case 34:
                return R.color.fibonacci_tile_256_score;
            case 55:
                return R.color.fibonacci_tile_512_score;
            case 89:
                return R.color.fibonacci_tile_1024_score;
            case 144:
                return R.color.fibonacci_tile_2048_score;
            case 233:
                return R.color.fibonacci_tile_4096_score;
            case 377:
                return R.color.fibonacci_tile_8192_score;
            case 610:
                return R.color.fibonacci_tile_16384_score;
            case 987:
                return R.color.fibonacci_tile_32768_score;
            case 1597:
                return R.color.fibonacci_tile_65536_score;
            case 2584:
                return R.color.fibonacci_tile_131072_score;
            case 4181:
                return R.color.fibonacci_tile_262144_score;
            case 6765:
                return R.color.fibonacci_tile_524288_score;
            case 10946:
                return R.color.fibonacci_tile_1048576_score;
            case 17711:
                return R.color.fibonacci_tile_2097152_score;
            default:
                return android.R.color.black;
        }
    }

    @Override
    public int getDepth() {
        // Math.random is uniform in [0, 1), so a spawned tile is 1 about nine times in ten and 2
        // otherwise.
        return Math.random() < 0.9d ? 1 : 2;
    }

    @Override
    public int getLimit(int initialValue) {
        // The argument is ignored, so every game in this mode gets 8.
        return 8;
    }

    // Two values combine only when they are consecutive Fibonacci numbers.
    @Override
    public boolean isAllowed(int value1, int value2) {
        int a = Math.min(value1, value2);
        int b = Math.max(value1, value2);
        int f1 = 1;
        int f2 = 1;
        int temp;
        // The loop advances the pair (f1, f2) until f2 reaches b. For 3 and 5 the pair goes (1,1),
        // (1,2), (2,3), (3,5), and both match. For 3 and 8 it stops at (5,8), where f1 is not 3. A
        // non-Fibonacci b such as 4 overshoots to (3,5) and fails. Equal ones pass because the
        // pair starts at (1,1).
        while (f2 < b) {
            temp = f1 + f2;
            f1 = f2;
            f2 = temp;
        }
        return f1 == a && f2 == b;
    }

    @Override
    public String getKey() {
        return Strings.decode("");
    }

    @Override
    public int getTitle() {
        return R.string.title_fibonacci;
    }

    @Override
    public int getDescription() {
        return R.string.how_to_play_fibonacci_not_implemented;
    }

    @Override
    public int getIcon(boolean selected) {
        // The selected flag is ignored, so the icon is the same in both states.
        return R.drawable.ic_stars_black_24dp;
    }

    @Override
    public Class<?> getHowToPlayActivity() {
        return HowToPlayActivity.HowToPlayFibonacciActivity.class;
    }

    public FibonacciMode(String value) {
        super(value);
    }
}
