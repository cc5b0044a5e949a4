// Stand-in for androidx.activity.result.ActivityResult (obfuscated a_2): b = resultCode, c = data.
package androidx.activity.result;

import android.content.Intent;

public final class a_2 {
    public final int b;
    public final Intent c;

    public a_2(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }
}
