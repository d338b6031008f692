/*
 * Defines a five-by-five game mode that keeps the base rules' colours up to 8192. Every larger
 * tile gets one shared tile colour and one shared score colour.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

/**
 * The 16384 mode: the classic merges of equal pairs on a board of 5 × 5, with room to go on to
 * 16384 and beyond; tiles past 8192 share one colour.
 */
public final class Game16384Mode extends GameRules {

    public Game16384Mode(String name) {
        super(name);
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
    public int getValueAt(int value) {
        // The test is strictly greater than 8192, so 8192 itself keeps its base colour and 16384
        // is the first tile to use the shared colour.
        return value > 8192 ? R.color.color_sixteen_k_plus : super.getValueAt(value);
    }

    @Override
    public int getScoreAt(int value) {
        return value > 8192 ? R.color.color_sixteen_k_plus_score : super.getScoreAt(value);
    }

    @Override
    public String getLabel() {
        return Strings.decode("");
    }

    @Override
    public Class<?> getHowToPlayActivity() {
        return HowToPlayActivity.HowToPlay16384Activity.class;
    }

    @Override
    public int getTitleRes() {
        return R.string.how_to_play_16384_1;
    }

    @Override
    public int getDescriptionRes() {
        return R.string.how_to_play_16384_2;
    }
}
