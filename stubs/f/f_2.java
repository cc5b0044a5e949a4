// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated f.f_2).
package f;

public class f_2 extends androidx.appcompat.app.AlertDialog {
    public f_2(android.app.AlertDialog dialog) {
        super(dialog);
    }
}
