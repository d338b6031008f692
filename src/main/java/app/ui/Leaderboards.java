/*
 * A singleton holding the seven decoded mode names, in the same order that LeaderboardIds.resolve
 * tests them.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

/** The modes (by name) that have a leaderboard: every mode. */
public final class Leaderboards {
    public static final Leaderboards INSTANCE = new Leaderboards();

    /**
     * Arrays.asList gives a fixed-size list, and getKeys hands out this same list, so callers
     * cannot add or remove entries.
     */
    private final List<String> keys = Arrays.asList(
            Strings.decode("r1"),
            Strings.decode("r2"),
            Strings.decode("r3"),
            Strings.decode("r4"),
            Strings.decode("r5"),
            Strings.decode("r6"),
            Strings.decode("r7"));

    private Leaderboards() {
    }

    public final List<String> getKeys() {
        return keys;
    }
}
