// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (library-only; compile-only members).
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

public class KeyboardController30 {
    public View view;
    public WindowInsetsController insetsController;

    public KeyboardController30(View view) {}
}
