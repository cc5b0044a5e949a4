// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (library-only; compile-only members).
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) { super(cause); }
}
