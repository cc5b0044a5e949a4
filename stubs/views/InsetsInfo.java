// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.BoundsCompat (library-only; compile-only members).
package views;

public class InsetsInfo {
}
