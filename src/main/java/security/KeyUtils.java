/*
 * Turns Base64 text into an RSA PrivateKey; bad Base64 throws IllegalArgumentException and an
 * invalid key spec throws from generatePrivate.
 */
package security;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/** Reads the app's RSA private key, stored as Base64 PKCS#8. */
public final class KeyUtils {

    public static PrivateKey parsePrivateKey(String base64) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }
}
