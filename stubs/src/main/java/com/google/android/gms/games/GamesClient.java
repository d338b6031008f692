/**
 * Stand-in for Play Games (not the real library): where the games pop-ups (sign-in greeting,
 * unlocked achievement) go, and the games settings screen. The stand-in shows no pop-ups, so
 * the gravity and view change nothing. Its tasks are complete at once.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {

    /** Stand-in only: the action of the settings screen's intent. StandInGamesActivity handles it. */
    public static final String ACTION_SHOW_SETTINGS = "com.google.android.gms.games.standin.SHOW_SETTINGS";

    GamesClient() {
    }

    public Task<Void> setGravityForPopups(int gravity) {
        return Tasks.forResult(null);
    }

    public Task<Void> setViewForPopups(View view) {
        return Tasks.forResult(null);
    }

    public Task<Intent> getSettingsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_SETTINGS));
    }
}
