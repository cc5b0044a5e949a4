// Stand-in for firebase-components' default value singleton (library-only; compile-only members).
package defaults;

public enum DefaultValue {
    DEFAULT
}
