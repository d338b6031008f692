/**
 * Stand-in for the GMS Tasks API (not the real library): the one Task implementation, completed
 * through TaskCompletionSource. Listeners are posted to the main looper once it is complete.
 * Not part of the real library's API.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class StandInTask<TResult> extends Task<TResult> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                if (exceptionType.isInstance(exception)) {
                    throw exceptionType.cast(exception);
                }
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(null, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(final Activity activity, final OnSuccessListener<? super TResult> listener) {
        add(activity, new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    listener.onSuccess(getResult());
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(null, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(final Activity activity, final OnFailureListener listener) {
        add(activity, new Runnable() {
            @Override
            public void run() {
                Exception e = getException();
                if (e != null) {
                    listener.onFailure(e);
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> listener) {
        add(activity, new Runnable() {
            @Override
            public void run() {
                listener.onComplete(StandInTask.this);
            }
        });
        return this;
    }

    /** Queues {@code call}, or posts it at once if the task is complete. */
    private void add(final Activity activity, final Runnable call) {
        Runnable guarded = activity == null ? call : new Runnable() {
            @Override
            public void run() {
                // Checked only when the call runs, so a stopped but unfinished activity still gets
                // it; the real Tasks API removes activity-scoped listeners in onStop.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    call.run();
                }
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(guarded);
                return;
            }
        }
        MAIN.post(guarded);
    }

    private void flush() {
        List<Runnable> calls;
        synchronized (lock) {
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            MAIN.post(call);
        }
    }
}
