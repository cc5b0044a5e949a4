// Stand-in for com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory (library-only; compile-only members).
package com.google.android.datatransport.runtime;

/**
 * Has no get(), unlike the library's factory, which supplies an Executor.
 */
public final class ExecutionModule_ExecutorFactory {
    public static final ExecutionModule_ExecutorFactory INSTANCE = new ExecutionModule_ExecutorFactory();
}
