// Stand-in for com.google.firebase.components.ComponentContainer (library-only; compile-only members).
package deps;

public interface Container {
}
