// Stand-in for com.google.android.gms.tasks' Task implementation (library-only; compile-only members).
package async;

import tasks.TaskHandle;

public class TaskState extends TaskHandle {
    public final Object lock = new Object();
    public boolean complete;
    public boolean canceled;
    public Exception exception;
    public Object result;
}
