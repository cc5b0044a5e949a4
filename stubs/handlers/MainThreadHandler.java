// Stand-in for gms/firebase main-looper Handler (library-only; compile-only members).
package handlers;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    public MainThreadHandler(Looper looper) { super(looper); }
}
