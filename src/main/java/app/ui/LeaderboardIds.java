/*
 * A singleton lookup from a mode name to a leaderboard id. The name is compared with seven decoded
 * names in turn, and the first match picks a string resource that is read through the given
 * Context.
 */
package app.ui;

import android.content.Context;

import com.vallavio.game.twentyfortyenght.R;

/** Maps a mode name to the id of its Play Games leaderboard (string resources). */
public final class LeaderboardIds {
    public static final LeaderboardIds INSTANCE = new LeaderboardIds();

    private LeaderboardIds() {
    }

    /** The leaderboard id of the mode; a name that is no mode is taken as an id already. */
    public final String resolve(Context context, String modeName) {
        // A name that matches none of the seven, such as one that is already an id, comes back
        // unchanged and the Context is not used. The names are decoded again on every call.
        int res;
        if (Preconditions2.areEqual(modeName, Strings.decode("r1"))) {
            res = R.string.leaderboard_classic;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r2"))) {
            res = R.string.leaderboard_144;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r3"))) {
            res = R.string.leaderboard_243;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r4"))) {
            res = R.string.leaderboard_hex;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r5"))) {
            res = R.string.leaderboard_16384;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r6"))) {
            res = R.string.leaderboard_blitz;
        } else if (Preconditions2.areEqual(modeName, Strings.decode("r7"))) {
            res = R.string.leaderboard_fibonacci;
        } else {
            return modeName;
        }
        return context.getString(res);
    }
}
