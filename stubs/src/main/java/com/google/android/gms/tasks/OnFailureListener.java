/**
 * Stand-in for the GMS Tasks API (not the real library): called with a task's exception when
 * it fails.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {

    void onFailure(Exception e);
}
