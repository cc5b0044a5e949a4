/*
 * Raw-typed helpers: build appends two parts to a caller's StringBuilder, so earlier content stays
 * in the result, and mapOf and copyOf make a one-entry HashMap and a read-only snapshot.
 */
package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Small string and map helpers shared by the app and its merged library code. */
public final class ResourceKeyBuilder {

    /** Appends both parts to the builder and returns its text. */
    public static String build(StringBuilder builder, String first, String second) {
        // The builder is changed in place: if it already holds "ab", build(b, "c", "d") returns
        // "abcd" and leaves b holding that.
        return builder.append(first).append(second).toString();
    }

    public static HashMap mapOf(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map copyOf(Map map) {
        // The HashMap copy is taken first, so later changes to the given map do not show through
        // the returned view.
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
