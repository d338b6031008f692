/**
 * Stand-in for the Play Core library (not the real library): tasks that are complete from the
 * start, which the stand-in's calls answer with. forResult/forException are the stand-in's own
 * (the real class only waits on tasks).
 */
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * forResult and forException wrap their argument in a CompleteTask that holds either a result or
 * an exception from construction, so its getters answer at once; each listener added to it is
 * posted to the main looper and runs later, with success listeners only when there is no
 * exception, failure listeners only when there is one, and complete listeners in both cases.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new CompleteTask<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        return new CompleteTask<>(null, e);
    }

    /** A task complete from the start; each listener is posted to the main looper when added. */
    private static final class CompleteTask<ResultT> extends Task<ResultT> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());

        private final ResultT result;
        private final Exception exception;

        CompleteTask(ResultT result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isComplete() {
            return true;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public ResultT getResult() {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Override
        public Exception getException() {
            return exception;
        }

        @Override
        public Task<ResultT> addOnSuccessListener(final OnSuccessListener<? super ResultT> listener) {
            if (exception == null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
            }
            return this;
        }

        @Override
        public Task<ResultT> addOnFailureListener(final OnFailureListener listener) {
            if (exception != null) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(exception);
                    }
                });
            }
            return this;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(final OnCompleteListener<ResultT> listener) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompleteTask.this);
                }
            });
            return this;
        }
    }
}
