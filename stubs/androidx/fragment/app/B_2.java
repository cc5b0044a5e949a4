// Stand-in for the R8-merged ActivityResultContracts class (obfuscated androidx.fragment.app.B_2).
// Kind 2, the only one the app makes, is StartActivityForResult: the input is the Intent to start and
// the output an ActivityResult (androidx.activity.result.a_2).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a_2;

public final class B_2 {
    public B_2(int kind) {
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public a_2 parseResult(int resultCode, Intent data) {
        return new a_2(resultCode, data);
    }
}
