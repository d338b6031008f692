/**
 * Stand-in for the Play Core library (not the real library): the kinds of app update flow.
 */
package com.google.android.play.core.install.model;

public @interface AppUpdateType {
    int FLEXIBLE = 0;
    int IMMEDIATE = 1;
}
