// Stand-in for kotlin.jvm.internal.Intrinsics (checkNotNullExpressionValue) (library-only; compile-only members).
package util;

public final class Strings {
    public static void requireNonNullValue(Object value, String expression) {}
}
