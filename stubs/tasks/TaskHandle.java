// Stand-in for com.google.android.gms.tasks.Task (library-only; compile-only members).
package tasks;

import java.util.concurrent.Executor;

import async.TaskCompleteListener;

public class TaskHandle {
    public TaskHandle addListener(Executor executor, TaskCompleteListener listener) { return this; }
}
