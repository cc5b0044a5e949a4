// Stand-in for com.google.android.gms.tasks.OnCompleteListener (library-only; compile-only members).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
