// Stand-in for androidx.appcompat's AppCompatActivity under the name base.HostActivity: the root of
// the chain base.HostActivity -> androidx.appcompat.app.AppCompatActivity -> f.i_2 (which does the work).
package base;

import android.app.Activity;

public class HostActivity extends Activity {
}
