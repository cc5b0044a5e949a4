// Stand-in for androidx.fragment.app.SpecialEffectsController (its Operation) (library-only; compile-only members).
package androidx.fragment.app;

import android.view.View;

public class SpecialEffectsController {
    public static class Operation {
        public State mFinalState;
        public Fragment mFragment;

        public void cancel() {}

        public enum State {
            ;

            /**
             * Empty here; AndroidX changes the view's visibility.
             */
            public void applyState(View view) {}
        }
    }
}
