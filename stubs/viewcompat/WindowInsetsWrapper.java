// Stand-in for androidx.core.view.WindowInsetsCompat (library-only; compile-only members).
package viewcompat;

public class WindowInsetsWrapper {
    public int getLeft() { return 0; }

    public int getTop() { return 0; }

    public int getRight() { return 0; }
}
