// Stand-in for androidx.appcompat's AppCompatActivity under the name compat.HostActivity (an alias of f.i_2).
package compat;

public class HostActivity extends f.i_2 {
}
