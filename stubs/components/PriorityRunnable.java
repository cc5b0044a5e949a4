// Stand-in for firebase/gms priority-wrapping Runnable (library-only; compile-only members).
package components;

public class PriorityRunnable implements Runnable {
    public PriorityRunnable(Runnable runnable, int priority) {}

    /**
     * Runs nothing here, unlike the library wrapper, which runs the wrapped task.
     */
    @Override
    public void run() {}
}
