// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl20 (library-only; compile-only members).
package compat;

import android.view.View;

public class LegacyKeyboardController {
    public LegacyKeyboardController(View view) {}
}
