// Stand-in for com.google.android.gms.tasks.RuntimeExecutionException (library-only; compile-only members).
package async;

public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) { super(cause); }
}
