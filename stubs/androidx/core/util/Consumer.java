// Stand-in for androidx.core.util.Consumer (library-only; compile-only members).
package androidx.core.util;

public interface Consumer {
}
