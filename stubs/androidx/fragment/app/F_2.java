// Stand-in for androidx.fragment.app.FragmentManager (obfuscated name of the same class) (library-only; compile-only members).
package androidx.fragment.app;

import java.util.ArrayDeque;

import registry.ComponentRegistry;

public class F_2 {
    public ArrayDeque C;
    public ComponentRegistry c;
}
