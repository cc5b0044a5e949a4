// Stand-in for javax.inject.Provider (library-only; compile-only members).
package inject;

public interface Provider {
    Object get();
}
