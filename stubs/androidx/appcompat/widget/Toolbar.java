// Stand-in for androidx.appcompat.widget.Toolbar (library-only; compile-only members).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import toolbar.ToolbarState;

public class Toolbar {
    public ToolbarState S;
    public MenuHost N;

    public static class MenuHost { public CopyOnWriteArrayList providers; }
}
