// Stand-in for androidx.core.util.Consumer (compile-only: the type of BackPressHandler.callback, the
// enabled-changed consumer of OnBackPressedCallback, which nothing calls).
package androidx.core.util;

/**
 * Has no accept method, unlike androidx's generic Consumer<T>.
 */
public interface Consumer {
}
