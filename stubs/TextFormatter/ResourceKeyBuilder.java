// Stand-in for fragment SpecialEffectsController.Operation.State.applyState, R8-merged under this name (library-only; compile-only members).
package TextFormatter;

import android.view.View;

public final class ResourceKeyBuilder {
    public static void apply(View view, Object state) {}
}
