/**
 * Stand-in for the GMS Tasks API (not the real library): thrown by Task.getResult() when the
 * task failed; the cause is the task's exception.
 */
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
