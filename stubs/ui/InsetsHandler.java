// Stand-in for a Material component that stores window insets (library-only; compile-only members).
package ui;

public class InsetsHandler {
    public int insetLeft;
    public int insetTop;
    public int insetRight;

    public void applyInsets() {}
}
