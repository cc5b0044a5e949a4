// Stand-in for androidx.core.content.ContextCompat (core AAR): checkSelfPermission over the framework's Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
