/*
 * Defines a game mode whose tiles are multiples of nine. Each tile is mapped back to the classic
 * value of the same rank, so tile colours and score colours come from the base rules.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

/**
 * The 144 mode: the classic board and merges, but the tiles start at 9, so that
 * 9, 18, 36, 72 lead to 144. Its tiles take the colours of the classic tiles of the same rank.
 */
public final class Game144Mode extends GameRules {
    /**
     * The smallest tile value, returned as the depth and used as the divisor in classicRank.
     */
    private static final int BASE = 9;

    public Game144Mode(String name) {
        super(name);
    }

    @Override
    public int getDepth() {
        return BASE;
    }

    @Override
    public int getValueAt(int value) {
        // Colour lookup is keyed by the classic rank, so a 36 tile gets the colour of an 8.
        return super.getValueAt(classicRank(value));
    }

    @Override
    public int getScoreAt(int value) {
        return super.getScoreAt(classicRank(value));
    }

    /** The classic value of the same rank: 9 is 2, 18 is 4, 36 is 8 … */
    private static int classicRank(int value) {
        // Example: 72 % 9 is 0, so 72 maps to 72 / 9 * 2 = 16; a value not divisible by nine
        // passes through unchanged.
        return value % BASE == 0 ? value / BASE * 2 : value;
    }

    @Override
    public String getLabel() {
        return Strings.decode("");
    }

    @Override
    public Class<?> getHowToPlayActivity() {
        return HowToPlayActivity.HowToPlay144Activity.class;
    }

    @Override
    public int getTitleRes() {
        return R.string.how_to_play_144_1;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.how_to_play_144_2;
    }
}
