// Stand-in for androidx.appcompat.app.AppCompatActivity; the members the app uses are on f.i_2.
package androidx.appcompat.app;

public class AppCompatActivity extends base.HostActivity {
}
