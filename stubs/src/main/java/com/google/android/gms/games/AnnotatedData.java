/**
 * Stand-in for Play Games (not the real library): loaded data; the stand-in's data is never
 * stale.
 */
package com.google.android.gms.games;

public class AnnotatedData<T> {

    private final T data;

    AnnotatedData(T data) {
        this.data = data;
    }

    /** The data, or null if there is none (for a leaderboard score: nothing submitted yet). */
    public T get() {
        return data;
    }
}
