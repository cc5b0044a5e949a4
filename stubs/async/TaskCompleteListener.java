// Stand-in for com.google.android.gms.tasks.OnCompleteListener (library-only; compile-only members).
package async;

public interface TaskCompleteListener {
    void onComplete(TaskState task);
}
