/*
 * Supplies a game mode's settings to GameRules: per-index weights, a non-repeatable flag, a label,
 * fixed title, theme and description resources, and HowToPlayBlitzActivity as its help screen.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;

/**
 * Game configuration for the blitz mode.
 */
public final class BlitzHowToPlayConfig extends GameRules {
    
    public BlitzHowToPlayConfig(@org.jetbrains.annotations.NotNull()
    String label) {
        super(label);
    }
    
    @Override
    public int getWeightAt(int index) {
        // Every index weighs 4 except index 2, which weighs 8, and index 4, which weighs 6; for
        // example, getWeightAt(3) returns 4.
        int weight = 4;
        if (index != 2) {
            if (index == 4) {
                weight = 6;
            }
        } else {
            weight = 8;
        }
        return weight;
    }
    
    @Override
    public boolean getRepeatable() {
        return false;
    }
    
    @org.jetbrains.annotations.NotNull()
    @Override
    public String getLabel() {
        return Strings.decode("");
    }
    
    @Override
    public Class<?> getHowToPlayActivity() {
        return HowToPlayActivity.HowToPlayBlitzActivity.class;
    }
    
    @Override
    public int getTitleRes() {
        return 2131951783;
    }
    
    @Override
    public int getThemeRes(boolean alternate) {
        // The alternate flag is ignored, so both cases use the same theme.
        return 2132017180;
    }
    
    @Override
    public int getDescriptionRes() {
        return 2131951784;
    }
}
