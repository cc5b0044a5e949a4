// Stand-in for com.google.android.gms.tasks.Task (library-only; compile-only members), with the state fields
// of its implementation, which R8 inlined into app.core.MultiPurposeCallback.then.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public Object lock;
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);
}
