/**
 * Stand-in for the GMS Tasks API (not the real library): the producer side of a Task; the
 * task completes when a result or an exception is set.
 */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final StandInTask<TResult> task = new StandInTask<>();

    public TaskCompletionSource() {
    }

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with {@code result}; throws IllegalStateException if already complete. */
    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completes the task with {@code result} unless it is already complete; true if it was set. */
    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    /** Fails the task with {@code e}; throws IllegalStateException if already complete. */
    public void setException(Exception e) {
        if (!task.trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails the task with {@code e} unless it is already complete; true if it was set. */
    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
