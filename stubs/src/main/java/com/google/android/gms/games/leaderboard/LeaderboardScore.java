/**
 * Stand-in for Play Games (not the real library): a player's score on a leaderboard.
 */
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {

    /**
     * The real interface also has getDisplayScore, getRank and more.
     */
    long getRawScore();
}
