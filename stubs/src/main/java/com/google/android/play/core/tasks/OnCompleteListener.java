/**
 * Stand-in for the Play Core library (not the real library): called with a task when it
 * completes, successfully or not.
 */
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {

    void onComplete(Task<ResultT> task);
}
