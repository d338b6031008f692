/**
 * Stand-in for the Play Core library (not the real library): told of each new state of an app
 * update's download and install, through onStateUpdate(InstallState). The stand-in never has
 * an update, so it never calls it.
 */
package com.google.android.play.core.install;

import com.google.android.play.core.listener.StateUpdatedListener;

public interface InstallStateUpdatedListener extends StateUpdatedListener<InstallState> {
}
