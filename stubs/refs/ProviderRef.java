// Stand-in for javax.inject.Provider (library-only; compile-only members).
package refs;

public interface ProviderRef {
}
