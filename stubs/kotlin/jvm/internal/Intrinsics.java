// Stand-in for kotlin.jvm.internal.Intrinsics (checkNotNullParameter, checkNotNullExpressionValue) (library-only;
// compile-only members).
package kotlin.jvm.internal;

public final class Intrinsics {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * Does nothing here, unlike Kotlin, which throws NullPointerException when the value is null.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {}
}
