package app.ui;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener for leaderboard score loads; the failure is ignored.
 */
public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger INSTANCE = new FailureLogger();
    
    @Override
    public final void onFailure(@org.jetbrains.annotations.NotNull()
    Exception exception) {
        boolean isApiException = exception instanceof ApiException;
    }
}
