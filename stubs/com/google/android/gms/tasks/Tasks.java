// Stand-in for com.google.android.gms.tasks.Tasks (library-only; compile-only members).
package com.google.android.gms.tasks;

public final class Tasks {
    /**
     * Null, not a completed task.
     */
    public static <TResult> Task<TResult> forResult(TResult result) { return null; }
}
