// Stand-in for androidx.core.view.WindowInsetsAnimationCompat (library-only; compile-only members).
package anim;

public class AnimationCallback {
}
