// Stand-in for com.google.android.gms.tasks.Continuation (library-only; compile-only members).
package async;

public interface TaskContinuation {
    Object then(TaskState task) throws Exception;
}
