/**
 * Stand-in for the Play Core library (not the real library): told of each new state of a
 * long-running Play Core operation.
 */
package com.google.android.play.core.listener;

public interface StateUpdatedListener<StateT> {

    void onStateUpdate(StateT state);
}
