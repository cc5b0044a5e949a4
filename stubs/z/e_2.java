// Stand-in for androidx.core's ContextCompat (obfuscated z.e_2): a = checkSelfPermission.
package z;

import android.content.Context;

public class e_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
