/**
 * Stand-in for the Play Core library (not the real library): called with a task's exception
 * when it fails.
 */
package com.google.android.play.core.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
