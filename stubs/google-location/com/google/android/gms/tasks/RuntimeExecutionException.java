/*
 * Stand-in for Play services' RuntimeExecutionException (play-services-tasks). The real SDK needs
 * the Google Play services app on the device, which this host lacks.
 */
package com.google.android.gms.tasks;

/** Thrown by Task.getResult for a failed task; the cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
