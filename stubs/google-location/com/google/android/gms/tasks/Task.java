/*
 * Stand-in for Play services' Task (play-services-tasks). The real SDK needs the Google Play
 * services app on the device, which this host lacks; this folder holds only the members that the
 * app calls.
 */
package com.google.android.gms.tasks;

/**
 * The result of an operation. The stand-ins hand back only finished tasks (made by Tasks), and a
 * listener added to one runs at once on the calling thread (the SDK would post it to the main
 * thread).
 */
public abstract class Task<TResult> {

    public Task() {
    }

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; a failed task throws RuntimeExecutionException wrapping its exception. */
    public abstract TResult getResult();

    /**
     * The result; a failed task throws its exception if it is an X, or else
     * RuntimeExecutionException wrapping it.
     */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** The exception of a failed task, or null. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
