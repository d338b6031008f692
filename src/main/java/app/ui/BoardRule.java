/*
 * Describes one game mode as a set of answers the engine asks for: board shape, move directions,
 * merge and spawn behaviour, colours, themes, texts and screens. Many public slots are relays: the
 * method callers use returns a second overridable method, which may return a third, so a subclass
 * that overrides any link of the chain changes what every caller gets. The nested Factory picks
 * the concrete subclass by comparing a key against a fixed series of names, and makes a new
 * instance on every call. Rules are Serializable, so one can travel as an Intent extra, as
 * ChallengeViewModel does.
 */
package app.ui;

import com.vallavio.game.twentyfortyenght.R;
import com.vallavio.game.twentyfortyenght.app.GameActivity;
import com.vallavio.game.twentyfortyenght.dialog.HowToPlayActivity;
import com.vallavio.game.twentyfortyenght.game.Direction;

import java.io.Serializable;
import java.util.List;

/**
 * A rule of the game (a mode): the board's shape, the directions a move may take, which tiles
 * merge and into what, which tiles spawn, and the screens, texts and colours of the mode. The
 * {@link GameSearch} engine plays any of them; {@link #FACTORY} makes each one from its name.
 *
 * <p>The rules override some slots under different names (the how-to screen is
 * {@code getElementType} in some and {@code getHowToPlayActivity} in others, and so on). For each
 * slot the name the callers use hands on to the other names, so that each rule's own value is the
 * one they get.
 */
public abstract class BoardRule implements Serializable, Labeled {
    /**
     * Pinned, so a serialized rule reads back as long as the class's fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One shared, stateless factory; each call to it builds a fresh rule object.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Set once in the constructor; getName and toString both read it, so two rules with equal
     * names share the same saved game.
     */
    private final String name;

    public BoardRule(String name) {
        // The name is checked with Preconditions2.checkNotNullParameter before it is stored.
        Preconditions2.checkNotNullParameter(name, Strings.decode(""));
        this.name = name;
    }

    /** The mode's name; it also keys the mode's saved game. */
    @Override
    public String getName() {
        return name;
    }

    /** The number of columns of the board. */
    public abstract int getSize();

    /** The number of rows of the board. */
    public abstract int getOffset();

    /** Whether the board is the hexagonal one (rows of 3, 4, 5, 4 and 3 cells). */
    public abstract boolean isEnabled();

    /** The tiles a new game starts with. */
    public abstract int getHeight();

    /** The tiles spawned after each move. */
    public abstract int getConstant();

    /**
     * The directions a move may take on this rule's board, as the engine offers them to the
     * player.
     */
    public abstract List<Direction> getDirections();

    /** Whether a tile of value {@code y} may join a run of tiles that ends in value {@code x}. */
    public abstract boolean isAllowed(int x, int y);

    /** Whether the run is complete: it merges at once. */
    public abstract boolean matches(List<?> run);

    /** Whether the run may merge. */
    public abstract boolean isValid(List<Tile> run);

    /** The value of the tile that the run merges into. */
    public abstract int countMatches(List<Tile> run);

    /** What merging the run adds to the score. */
    public abstract int countFor(List<Tile> run);

    /** The colour of a tile of the value. */
    public abstract int getValueAt(int value);

    /** The colour of a tile of the value on the dark board. */
    public abstract int getScoreAt(int value);

    /** A spawned tile's value, as the rule draws it. */
    public abstract int getDepth();

    /** The value of the next spawned tile. */
    public int getNewTileValue() {
        return nextValue();
    }

    /**
     * Middle link of the spawn chain (getNewTileValue, then nextValue, then getDepth); a subclass
     * can override any of the three.
     */
    public int nextValue() {
        return getDepth();
    }

    /**
     * Whether tiles spawn after each move. When not, they spawn on a timer instead (blitz).
     */
    public boolean isRepeatable() {
        return getRepeatable();
    }

    public boolean getRepeatable() {
        // Default true, so every rule spawns after each move unless it overrides isRepeatable or
        // getRepeatable.
        return true;
    }

    /** The how-to-play screen of the mode. */
    public Class<?> getElementType() {
        // Relays to getHowToPlayActivity, and getActivityClass relays here, so all three names
        // give the same class unless a rule overrides a middle link.
        return getHowToPlayActivity();
    }

    public Class<?> getHowToPlayActivity() {
        return HowToPlayActivity.HowToPlay2048Activity.class;
    }

    public Class<?> getActivityClass() {
        return getElementType();
    }

    /** The class name of the screen the mode is played in. */
    public String getActivityClassName() {
        // The same for every rule unless a subclass overrides it; getKey and getLabel end here by
        // default.
        return Strings.decode(GameActivity.class.getName());
    }

    /** The mode's label; by default the class name of the screen it is played in. */
    public String getLabel() {
        return getKey();
    }

    public String getKey() {
        return getActivityClassName();
    }

    /** The theme of the game screen, {@code dark} for the dark board. */
    public int getScore(boolean dark) {
        return getThemeRes(dark);
    }

    public int getThemeRes(boolean dark) {
        // The dark flag picks between the two classic themes; getScore relays here.
        return dark ? R.style.Theme_Game_Classic_Dark : R.style.Theme_Game_Classic;
    }

    /** The first how-to-play text (a string resource). */
    public int getLimit() {
        // Chain getLimit, getTitle, getTitleRes; by default it ends at the classic first text.
        return getTitle();
    }

    public int getTitle() {
        return getTitleRes();
    }

    public int getTitleRes() {
        return R.string.how_to_play_classic_1;
    }

    /** The second how-to-play text (a string resource). */
    public int getWidth() {
        // Chain getWidth, getDescription, getDescriptionRes; by default it ends at the classic
        // second text.
        return getDescription();
    }

    public int getDescription() {
        return getDescriptionRes();
    }

    public int getDescriptionRes() {
        return R.string.how_to_play_classic_2;
    }

    /** How many unused views of a tile value the board keeps for reuse. */
    public int getWeightAt(int value) {
        return getLimit(value);
    }

    public int getLimit(int value) {
        // Every tile value gets the same default of 4 spare views.
        return 4;
    }

    /** The mode's icon (a drawable resource), none by default. */
    public int getIcon(boolean selected) {
        // Zero for both values of selected; a subclass supplies a real drawable id.
        return 0;
    }

    @Override
    public String toString() {
        // For example, a name with no match in the factory gives a SpawnValueSource, which prints
        // as "SpawnValueSource(" + name + ")".
        return getClass().getSimpleName() + "(" + name + ")";
    }

    /** Makes each rule from its name; any other name gets the classic rule under that name. */
    public static final class Factory {
        public BoardRule create(String name) {
            // Same as fromName; both end in make with the name as key and as stored name.
            return fromName(name);
        }

        public BoardRule fromName(String name) {
            Preconditions2.checkNotNullParameter(name, Strings.decode(""));
            return make(name, name);
        }

        /**
         * The same rule under a name of its own, so that the how-to-play demo keeps its board
         * apart from the player's saved game of the mode.
         */
        public BoardRule demoOf(BoardRule rule) {
            // The original name stays the key, so the same subclass comes back, while the stored
            // name gains a fixed suffix, giving the demo a saved-game key of its own.
            return make(rule.getName(), rule.getName() + Strings.decode("a5"));
        }

        /**
         * mode only chooses the class and name is what the rule stores; the first matching key
         * wins, and equals is case-sensitive, so a key that differs only in case falls through to
         * the default.
         */
        private BoardRule make(String mode, String name) {
            if (mode.equals(Strings.decode("r2"))) {
                return new Game144Mode(name);
            } else if (mode.equals(Strings.decode("r3"))) {
                return new Game243Mode(name);
            } else if (mode.equals(Strings.decode("r4"))) {
                return new HexGameRules(name);
            } else if (mode.equals(Strings.decode("r5"))) {
                return new Game16384Mode(name);
            } else if (mode.equals(Strings.decode("r6"))) {
                return new BlitzHowToPlayConfig(name);
            } else if (mode.equals(Strings.decode("r7"))) {
                return new FibonacciMode(name);
            }
            // Any name matching none of the keys above gets this rule under that name.
            return new SpawnValueSource(name);
        }
    }
}
