// Stand-in for androidx.core's ContextCompat (invented name; the work is in z.e_2).
package compat;

import android.content.Context;

public class ContextPermissions extends z.e_2 {
    public static int check(Context context, String permission) {
        return a(context, permission);
    }
}
