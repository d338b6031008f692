package app.ui;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultListener implements TaskListener {

  public final TokenValidator dispatcher;
  public final TaskCompletionSource<ScoreEntry> taskSource;

  public TaskResultListener(TokenValidator dispatcher,
                            TaskCompletionSource<ScoreEntry> tcs) {
    this.dispatcher = dispatcher;
    this.taskSource = tcs;
  }

  @Override
  public boolean onFailure(Exception e) {
    this.taskSource.trySetException(e);
    return true;
  }

  @Override
  public boolean onResponse(Response response) {
    if (!response.isSuccessful() || dispatcher.isExpired(response)) {
      return false;
    }

    ScoreEntry.Builder result =
        ScoreEntry.builder();
    result.setLabel(response.getLabel());
    result.setScore(response.getScore());
    result.setTimestamp(response.getTimestamp());

    this.taskSource.setResult(result.build());
    return true;
  }

}
