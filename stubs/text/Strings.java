// Stand-in for kotlin.text.StringsKt (trim) (library-only; compile-only members).
package text;

public final class Strings {
    public static CharSequence trim(CharSequence text) { return null; }
}
