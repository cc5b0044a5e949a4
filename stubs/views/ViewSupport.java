// Stand-in for androidx.core.view.WindowInsetsAnimationCompat.Impl21 helper (library-only; compile-only members).
package views;

import android.view.View;

import anim.AnimationCallback;

public final class ViewSupport {
    public static void attach(View view, AnimationCallback callback) {}
}
