// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (its Impl20 and Impl30) (library-only; compile-only members).
package androidx.core.view;

import android.view.View;
import android.view.WindowInsetsController;

public final class SoftwareKeyboardControllerCompat {
    public static class Impl20 {
        public Impl20(View view) {}
    }

    public static class Impl30 {
        public View mView;
        public WindowInsetsController mWindowInsetsController;

        /**
         * The view is ignored, so mView stays null; the real Impl30 stores it.
         */
        public Impl30(View view) {}
    }
}
