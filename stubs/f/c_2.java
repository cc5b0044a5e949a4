// Stand-in for androidx.appcompat's AlertController.AlertParams (obfuscated f.c_2): e = title,
// c = icon id, g = message.
package f;

import android.app.AlertDialog;

public class c_2 extends alert.AlertParams {
    public CharSequence e;
    public int c;
    public CharSequence g;

    @Override
    public void apply(AlertDialog.Builder builder) {
        title = e;
        iconId = c;
        message = g;
        super.apply(builder);
    }
}
