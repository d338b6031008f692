/**
 * Stand-in for the GMS Tasks API (not the real library): called with a task when it completes,
 * successfully or not.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
