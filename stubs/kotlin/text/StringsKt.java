// Stand-in for kotlin.text.StringsKt (trim) (library-only; compile-only members).
package kotlin.text;

public final class StringsKt {
    /**
     * Always null here, unlike Kotlin, which returns the text without its leading and trailing
     * whitespace.
     */
    public static CharSequence trim(CharSequence text) { return null; }
}
