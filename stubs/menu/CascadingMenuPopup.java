// Stand-in for androidx.appcompat.view.menu.CascadingMenuPopup (library-only; compile-only members).
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingMenuPopup {
    public Handler subMenuHoverHandler;
    public ArrayList showingMenus;
}
