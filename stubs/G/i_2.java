// Stand-in for androidx.appcompat.app.AlertDialog.Builder (obfuscated G.i_2): i = params (f.c_2),
// d = setAdapter, g = setPositiveButton, e = setNegativeButton, b/h = create.
package G;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import f.c_2;
import f.f_2;

public class i_2 extends AlertDialog.Builder {
    public final alert.AlertParams i;

    public i_2(Context context) {
        super(context, new c_2());
        this.i = params;
    }

    public i_2 d(ListAdapter adapter, DialogInterface.OnClickListener listener) {
        setAdapter(adapter, listener);
        return this;
    }

    public i_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public i_2 e(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public f_2 b() {
        return h();
    }

    public f_2 h() {
        return new f_2(build());
    }
}
