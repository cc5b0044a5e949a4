// Stand-in for firebase/gms priority-wrapping Runnable (library-only; compile-only members).
package components;

public class PriorityRunnable implements Runnable {
    private final Runnable runnable;

    public PriorityRunnable(Runnable runnable, int priority) { this.runnable = runnable; }

    @Override
    public void run() { runnable.run(); }
}
