// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (library-only; compile-only members).
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    /**
     * Empty; Play services completes its task.
     */
    public void setResult(TResult result) {}
}
