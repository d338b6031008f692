/**
 * Stand-in for Play Games (not the real library): leaderboards of one player, kept in memory.
 * Only the best (highest) raw score per leaderboard is kept, for every time span and
 * collection alike. Its tasks are complete at once; their listeners run on the main looper.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {

    /** Stand-in only: the action of a leaderboard screen's intent. StandInGamesActivity handles it. */
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.standin.VIEW_LEADERBOARD";
    /** Stand-in only: the leaderboard id extra of that intent. */
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.standin.LEADERBOARD_ID";

    private final String playerId;

    LeaderboardsClient(String playerId) {
        this.playerId = playerId;
    }

    /** Records {@code score}; the tag is not kept. */
    public void submitScore(String leaderboardId, long score, String scoreTag) {
        // Play Games leaderboards can rank lower scores as better; here a higher raw score always
        // wins.
        StandInGamesStore.submitScore(playerId, leaderboardId, score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /** The player's best on the leaderboard; the data is null when nothing was submitted. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId,
            int timeSpan, int collection) {
        final Long best = StandInGamesStore.bestScore(playerId, leaderboardId);
        LeaderboardScore score = best == null ? null : new LeaderboardScore() {
            @Override
            public long getRawScore() {
                return best;
            }
        };
        return Tasks.forResult(new AnnotatedData<>(score));
    }
}
