// Stand-in for androidx.activity.result.ActivityResultLauncher (made by f.i_2.r.c(...)).
package androidx.activity.result;

public abstract class ActivityResultLauncher {
    public abstract void launch(Object input);
}
