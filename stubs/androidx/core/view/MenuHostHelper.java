// Stand-in for androidx.core.view.MenuHostHelper (library-only; compile-only members).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public CopyOnWriteArrayList mMenuProviders;
}
