package app.ui;

import android.content.Context;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * Condition controller over a Boolean state taken from a shared tracker;
 * {@link #negate(Boolean)} inverts that state.
 */
public class NegatedFlagTask extends ConditionController<Boolean> {
  public NegatedFlagTask(Context context, TaskExecutor dependency) {
    super(Trackers.getInstance(context, dependency).getFlagTracker());
  }

  @Override
  public boolean evaluate(TaskSpec taskInfo) {
    // Only tasks whose conditions require the flag are governed here.
    return taskInfo.conditions.isFlagRequired();
  }

  @Override
  public boolean negate(Boolean wrappedCondition) {
    // Inverts the tracked value; a null Boolean throws on unboxing.
    return !wrappedCondition;
  }
}
