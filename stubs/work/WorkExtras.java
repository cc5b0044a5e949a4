// Stand-in for androidx.work.WorkerParameters.RuntimeExtras (library-only; compile-only members).
package work;

public class WorkExtras {
}
