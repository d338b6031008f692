/**
 * Stand-in for the Play Games screens (not the real library): the leaderboard, achievements and
 * settings screens whose intents LeaderboardsClient, AchievementsClient and GamesClient hand out
 * (declared in the app's manifest for their actions). It only shows what the stand-in keeps in
 * memory for the signed-in player: the best score on the leaderboard, the unlocked achievements,
 * or, for settings, that there is nothing to set. Back closes it with RESULT_CANCELED.
 * Not part of the real API.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class StandInGamesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        String player = account != null ? account.getId() : "";
        String action = getIntent().getAction();
        String text;
        if (LeaderboardsClient.ACTION_VIEW_LEADERBOARD.equals(action)) {
            String id = getIntent().getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID);
            Long best = StandInGamesStore.bestScore(player, id);
            text = "Leaderboard " + id + " (stand-in)\nYour best: " + (best != null ? best : "none");
        } else if (AchievementsClient.ACTION_VIEW_ACHIEVEMENTS.equals(action)) {
            text = "Achievements (stand-in)\nUnlocked: " + StandInGamesStore.unlocked(player);
        } else {
            text = "Play Games settings (stand-in): nothing to set.";
        }
        TextView view = new TextView(this);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        setContentView(view);
    }
}
