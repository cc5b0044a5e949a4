// Stand-in for com.google.android.gms.tasks.Tasks (library-only; compile-only members).
package taskutil;

import tasks.TaskHandle;

public final class InitCallback {
    public static TaskHandle resolved(Object result) { return null; }
}
