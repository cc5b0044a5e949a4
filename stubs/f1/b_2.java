// Stand-in for com.google.android.gms.common.wrappers.Wrappers (library-only; compile-only members).
package f1;

import android.content.Context;

public final class b_2 {
    public static Wrapper a(Context context) { return new Wrapper(context); }

    public static class Wrapper {
        public final Object i;

        Wrapper(Object context) { this.i = context; }
    }
}
