/**
 * Stand-in for the Play Core library (not the real library): called with a task's result when
 * it succeeds.
 */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
