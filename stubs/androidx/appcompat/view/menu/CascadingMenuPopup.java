// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup, with its CascadingMenuInfo (library-only;
// compile-only members).
package androidx.appcompat.view.menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public Handler mSubMenuHoverHandler;
    public ArrayList mShowingMenus;

    public static class CascadingMenuInfo {
        public MenuBuilder menu;
    }
}
