/**
 * Stand-in for the Play Core library (not the real library): the result of an asynchronous
 * Play Core call. Listeners run on the main looper, posted (also when the task is already
 * complete).
 */
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException if not complete, RuntimeExecutionException if failed. */
    public abstract ResultT getResult();

    /** As {@link #getResult()}, but throws the task's exception itself if it is an {@code exceptionType}. */
    public abstract <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X;

    /** The exception the task failed with, or null. */
    public abstract Exception getException();

    /**
     * Listeners run only on the main thread; the real Task also accepts an Executor for each
     * listener.
     */
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
