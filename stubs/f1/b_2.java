// Stand-in for com.google.android.gms.common.wrappers.Wrappers (library-only; compile-only members).
package f1;

import android.content.Context;

public final class b_2 {
    public static Wrapper a(Context context) { return null; }

    public static class Wrapper { public Object i; }
}
