// Stand-in for androidx.core.view.WindowInsetsCompat (library-only; compile-only members).
package androidx.core.view;

/**
 * Every inset reads 0, unlike AndroidX.
 */
public class WindowInsetsCompat {
    public int getSystemWindowInsetLeft() { return 0; }

    public int getSystemWindowInsetTop() { return 0; }

    public int getSystemWindowInsetRight() { return 0; }
}
