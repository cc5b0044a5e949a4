/*
 * Stateless: split reads through a fresh ByteBuffer over the array, so the caller's array is only
 * read, never changed.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Splits a sign-in server payload into its parts: each part is a 4-byte big-endian length, then its
 * bytes. A length that does not fit what is left ends the list.
 */
public final class PayloadParser {

    public static ArrayList split(byte[] payload) {
        ArrayList<byte[]> parts = new ArrayList<>();
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        // A trailing run of fewer than four bytes, for example two leftover bytes, is dropped
        // without notice.
        while (buffer.remaining() >= 4) {
            int length = buffer.getInt();
            // For example, 00 00 00 02 x y 00 00 00 09 gives one two-byte part; then length 9
            // exceeds the 0 bytes left, so the loop stops. A negative length stops it too.
            if (length < 0 || length > buffer.remaining()) break;
            byte[] part = new byte[length];
            buffer.get(part);
            parts.add(part);
        }
        return parts;
    }
}
