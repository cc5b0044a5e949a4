// Stand-in for androidx.activity.result.ActivityResultCallback (obfuscated b_2): k = onActivityResult.
package androidx.activity.result;

public interface b_2 {
    void k(Object result);
}
