// Stand-in for androidx.core.view.WindowInsetsAnimationCompat, with its BoundsCompat and Impl21 (library-only;
// compile-only members; Impl21.dispatchOnStart without the bounds, as R8 left it).
package androidx.core.view;

import android.view.View;

public final class WindowInsetsAnimationCompat {
    public static final class BoundsCompat {
    }

    public static class Impl21 {
        /**
         * Empty here; AndroidX passes onStart to the animation callbacks down the view tree.
         */
        public static void dispatchOnStart(View v, WindowInsetsAnimationCompat anim) {}
    }
}
