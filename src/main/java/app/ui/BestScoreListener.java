/*
 * Success callback for a leaderboard score load. It raises a locally stored best score to the
 * player's remote raw score when the remote value is larger.
 */
package app.ui;

import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stores a loaded leaderboard score when it is higher than the local best.
 */
public final class BestScoreListener<TResult> implements OnSuccessListener<AnnotatedData<LeaderboardScore>> {
    public final MoveHistory history;
    
    @Override
    public final void onSuccess(@org.jetbrains.annotations.NotNull()
    AnnotatedData<LeaderboardScore> data) {
        // A null score is skipped. Otherwise, with a local best of 2048, a remote 4096 is stored,
        // while a remote 1024 or 2048 leaves the local best as it is.
        LeaderboardScore score = data.get();
        if (score != null) {
            long rawScore = score.getRawScore();
            if (rawScore > history.getBestScore()) {
                history.setBestScore(rawScore);
            }
        }
    }
    
    public BestScoreListener(@org.jetbrains.annotations.NotNull()
    MoveHistory history) {
        super();
        this.history = history;
    }
}
