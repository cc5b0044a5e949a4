// Stand-in for androidx.appcompat.app.AppCompatActivity, the base of the screens: getSupportActionBar()
// over the framework ActionBar, registerForActivityResult(...) (served by startActivityForResult/
// onActivityResult), getOnBackPressedDispatcher() for back presses.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public class AppCompatActivity extends Activity {
    private final HashMap<Integer, Object[]> results = new HashMap<>();
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher();
    private ActionBar actionBar;

    public ActionBar getSupportActionBar() {
        // Never null here, while androidx returns null when the theme has no action bar.
        if (actionBar == null) actionBar = new ActionBar(this);
        return actionBar;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public <I, O> ActivityResultLauncher<I> registerForActivityResult(final ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Codes run 0x10000, 0x10001 and so on in registration order; androidx's registry draws
        // random codes and keeps them across recreation.
        final int code = 0x10000 + results.size();
        results.put(code, new Object[]{contract, callback});
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), code);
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
        if (onBackPressedDispatcher.hasEnabledCallbacks()) onBackPressedDispatcher.onBackPressed();
        else super.onBackPressed();
    }
}
