/*
 * Decoding never returns a value, so callers must be ready to catch IllegalArgumentException for
 * any input, null included.
 */
package codec;

/**
 * Turns a login code into "user-div-password". Login codes belong to the sign-in server, which
 * is not here: no code is known, so every code is refused.
 */
public final class CodeDecoder {

    public static String decode(String code) {
        throw new IllegalArgumentException("unknown login code");
    }
}
