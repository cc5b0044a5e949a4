// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated f.i_2), the base of the screens:
// getSupportActionBar() over the framework ActionBar, registerForActivityResult(...) (served by
// startActivityForResult/onActivityResult), m() = the back dispatcher.
package f;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.BackPressHandler;

public class i_2 extends androidx.appcompat.app.AppCompatActivity {
    private final HashMap<Integer, Object[]> results = new HashMap<>();
    private final Back back = new Back();
    private ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        if (actionBar == null) actionBar = new ActionBar(this);
        return actionBar;
    }

    public Back m() {
        return back;
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        final int code = 0x10000 + results.size();
        results.put(code, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(i_2.this, input), code);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] entry = results.get(requestCode);
        if (entry != null) ((ActivityResultCallback) entry[1]).onActivityResult(((ActivityResultContract) entry[0]).parseResult(resultCode, data));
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

    // OnBackPressedDispatcher: a(owner, handler) = addCallback(...)
    public static final class Back {
        final ArrayList<BackPressHandler> handlers = new ArrayList<>();

        public void a(Object owner, BackPressHandler handler) {
            handlers.add(handler);
        }
    }
}
