// Stand-in for com.google.android.gms.tasks' Task implementation (library-only; compile-only members).
package async;

public class TaskState {
    public Object lock;
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
