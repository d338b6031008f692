/*
 * Turns merges into Play Games achievement unlocks. unlockAchievements matches the rule's name
 * against seven decoded mode names. When the merged tile equals that mode's target value, it calls
 * unlock, which reaches the achievements client only when a Google account is signed in. The
 * method runs on every merge, so each new merge that makes the target tile sends the unlock again.
 * The Activity overload lets the popup attach to that screen.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;

import com.vallavio.game.twentyfortyenght.R;

/**
 * Unlocks Play Games achievements: reaching a mode's target tile, the classic target in a short time, and the
 * rate achievement. Without a signed-in player nothing is unlocked.
 */
public final class AchievementUnlocker {
    /**
     * Stateless singleton; every call reads the signed-in account afresh.
     */
    public static final AchievementUnlocker INSTANCE = new AchievementUnlocker();

    /** The classic target reached within this time (ms) earns the speed achievement. */
    public static final long FAST_GAME_MILLIS = 5L * 60L * 1000L;

    private AchievementUnlocker() {
    }

    /** Called on every merge with the merged tile's value and the game's elapsed time in ms. */
    public final void unlockAchievements(Context context, BoardRule rule, long mergedValue, long elapsed) {
        // At most one branch runs: the first mode name that matches decides the target, and a name
        // that matches none unlocks nothing.
        String name = rule.getName();
        if (Preconditions2.areEqual(name, Strings.decode("r1"))) {
            // Equality is exact, so a later merge past the target (e.g. 4096) earns nothing; only
            // the merge that makes 2048 triggers it.
            if (mergedValue == 2048L) {
                unlock(context, R.string.achievement_classic_2048);
                // Only a positive elapsed time qualifies, and the five-minute limit is inclusive:
                // 299000 ms and 300000 ms earn it, 300001 ms does not.
                if (elapsed > 0L && elapsed <= FAST_GAME_MILLIS) {
                    unlock(context, R.string.achievement_classic_fast);
                }
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r2"))) {
            if (mergedValue == 144L) {
                unlock(context, R.string.achievement_144);
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r3"))) {
            if (mergedValue == 243L) {
                unlock(context, R.string.achievement_243);
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r4"))) {
            if (mergedValue == 768L) {
                unlock(context, R.string.achievement_hex_768);
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r5"))) {
            if (mergedValue == 16384L) {
                unlock(context, R.string.achievement_16384);
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r6"))) {
            if (mergedValue == 512L) {
                unlock(context, R.string.achievement_blitz_512);
            }
        } else if (Preconditions2.areEqual(name, Strings.decode("r7"))) {
            if (mergedValue == 610L) {
                unlock(context, R.string.achievement_fibonacci_610);
            }
        }
    }

    /** Unlocks the achievement whose id is the string resource {@code achievementRes}. */
    public final void unlock(Context context, int achievementRes) {
        // With no signed-in account (null), the unlock is dropped, not queued for later.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            // The string resource's text is passed as the achievement id to the Play Games client.
            Games.getAchievementsClient(context, account).unlock(context.getString(achievementRes));
        }
    }

    /** As {@link #unlock}, through the activity, so the unlock popup shows over it. */
    public final void unlock(Activity activity, int achievementRes) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null) {
            Games.getAchievementsClient(activity, account).unlock(activity.getString(achievementRes));
        }
    }
}
