/**
 * Stand-in for the GMS Tasks API (not the real library): called with a task's result when it
 * succeeds.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
