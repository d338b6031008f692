/**
 * Stand-in for Play Games (not the real library): achievements of one player, kept in memory
 * (unlocked ones, and the steps of incremental ones).
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {

    /** Stand-in only: the action of the achievements screen's intent. StandInGamesActivity handles it. */
    public static final String ACTION_VIEW_ACHIEVEMENTS = "com.google.android.gms.games.standin.VIEW_ACHIEVEMENTS";

    private final String playerId;

    AchievementsClient(String playerId) {
        this.playerId = playerId;
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_VIEW_ACHIEVEMENTS));
    }

    public void unlock(String achievementId) {
        if (StandInGamesStore.unlock(playerId, achievementId)) {
            Log.i("PlayGamesStandIn", "Achievement unlocked: " + achievementId);
        }
    }

    /** Adds {@code numSteps} to an incremental achievement's steps. */
    public void increment(String achievementId, int numSteps) {
        // Steps only add up here; in Play Games an incremental achievement unlocks once its steps
        // reach its total, which never happens in this stub.
        StandInGamesStore.increment(playerId, achievementId, numSteps);
    }
}
