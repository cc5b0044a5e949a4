// Stand-in for androidx.fragment.app.DefaultSpecialEffectsController (library-only; compile-only members).
package androidx.fragment.app;

public class DefaultSpecialEffectsController extends SpecialEffectsController {
}
