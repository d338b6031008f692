/**
 * Stand-in for Play Games (not the real library): the in-memory record of each player's best
 * leaderboard scores and achievements, lost when the process ends. Not part of the real API.
 */
package com.google.android.gms.games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StandInGamesStore {

    private static final Map<String, Long> bestScores = new HashMap<>();
    private static final Set<String> unlocked = new HashSet<>();
    private static final Map<String, Integer> steps = new HashMap<>();

    private StandInGamesStore() {
    }

    private static String key(String playerId, String id) {
        return playerId + '\n' + id;
    }

    /** Keeps {@code score} if it beats the player's best on the leaderboard. */
    static synchronized void submitScore(String playerId, String leaderboardId, long score) {
        String key = key(playerId, leaderboardId);
        Long best = bestScores.get(key);
        if (best == null || score > best) {
            bestScores.put(key, score);
        }
    }

    /** The player's best on the leaderboard, or null if nothing was submitted. */
    static synchronized Long bestScore(String playerId, String leaderboardId) {
        return bestScores.get(key(playerId, leaderboardId));
    }

    /** Unlocks the achievement; true if it was locked until now. */
    static synchronized boolean unlock(String playerId, String achievementId) {
        return unlocked.add(key(playerId, achievementId));
    }

    /** The achievements the player unlocked, in no order. */
    static synchronized List<String> unlocked(String playerId) {
        List<String> ids = new ArrayList<>();
        String prefix = playerId + '\n';
        for (String key : unlocked) {
            if (key.startsWith(prefix)) {
                ids.add(key.substring(prefix.length()));
            }
        }
        return ids;
    }

    /** Adds {@code numSteps} to the achievement's steps and returns the new count. */
    static synchronized int increment(String playerId, String achievementId, int numSteps) {
        String key = key(playerId, achievementId);
        Integer current = steps.get(key);
        int total = (current != null ? current : 0) + numSteps;
        steps.put(key, total);
        return total;
    }
}
