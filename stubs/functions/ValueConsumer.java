// Stand-in for androidx.core.util.Consumer (library-only; compile-only members).
package functions;

public interface ValueConsumer {
}
