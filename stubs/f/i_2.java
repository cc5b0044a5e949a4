// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated f.i_2), the base of the screens:
// v() = getSupportActionBar() over the framework ActionBar, r = the activity-result registry (served by
// startActivityForResult/onActivityResult), q = the next local request code, m() = the back dispatcher.
package f;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.b_2;
import androidx.fragment.app.B_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.BackPressHandler;

public class i_2 extends androidx.appcompat.app.AppCompatActivity {
    public final Reg r = new Reg();
    public final AtomicInteger q = new AtomicInteger();
    private final Back back = new Back();
    private K_2 actionBar;

    public K_2 v() {
        if (actionBar == null) actionBar = new K_2(this);
        return actionBar;
    }

    public Back m() {
        return back;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = r.entries.get(requestCode);
        if (entry != null) ((b_2) entry[1]).k(((B_2) entry[0]).parseResult(resultCode, data));
        else super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        for (int n = back.handlers.size() - 1; n >= 0; n--) {
            BackPressHandler handler = back.handlers.get(n);
            if (handler.enabled) {
                handler.handleBackPress();
                return;
            }
        }
        super.onBackPressed();
    }

    // ActivityResultRegistry: c(key, owner, contract, callback) = register(...)
    public final class Reg {
        final HashMap<Integer, Object[]> entries = new HashMap<>();

        public ActivityResultLauncher c(String key, Object owner, final B_2 contract, b_2 callback) {
            final int code = 0x10000 + entries.size();
            entries.put(code, new Object[]{contract, callback});
            return new ActivityResultLauncher() {
                @Override
                public void launch(Object input) {
                    startActivityForResult(contract.createIntent(i_2.this, input), code);
                }
            };
        }
    }

    // OnBackPressedDispatcher: a(owner, handler) = addCallback(...)
    public static final class Back {
        final ArrayList<BackPressHandler> handlers = new ArrayList<>();

        public void a(Object owner, BackPressHandler handler) {
            handlers.add(handler);
        }
    }
}
