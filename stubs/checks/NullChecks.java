// Stand-in for kotlin.jvm.internal.Intrinsics (checkNotNullParameter) (library-only; compile-only members).
package checks;

public final class NullChecks {
    public static void checkParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
