/*
 * Encrypts values with an AES-GCM key held in the Android Keystore. Each result is kept in
 * SharedPreferences as two Base64 entries: the ciphertext under the caller's name, and the IV
 * under name + "_iv". The constructor creates the key only when its alias is missing, so all
 * instances share one key. Each crypto method reopens the keystore, prints any exception, and
 * returns null or skips the write instead of throwing.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class SecureStore {

    public static final String KEY_ALIAS = String.valueOf(new char[]{});
    public final SharedPreferences preferences;

    public SecureStore(Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(String.valueOf(new char[]{}), 0);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded, with null parameters, before aliases or keys
            // can be read.
            keyStore.load(null);
            String str = KEY_ALIAS;
            // Skipping generation when the alias already exists keeps earlier ciphertexts
            // decryptable, because generating again under the same alias would replace the key.
            if (keyStore.containsAlias(str)) {
                return;
            }
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            // Purpose 3 is ENCRYPT (1) | DECRYPT (2). GCM with no padding matches the
            // "AES/GCM/NoPadding" transformation that every method uses.
            keyGenerator.init(new KeyGenParameterSpec.Builder(str, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when either entry is missing, when Base64 decoding fails, or when GCM
     * authentication rejects the data, for example after the key was replaced or the stored text
     * was altered.
     */
    public final String decryptString(String str) {
        SharedPreferences sharedPreferences = this.preferences;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String string = sharedPreferences.getString(str + "_iv", null);
            String string2 = sharedPreferences.getString(str, null);
            if (string != null && string2 != null) {
                byte[] decode = Base64.getDecoder().decode(string);
                byte[] decode2 = Base64.getDecoder().decode(string2);
                // Mode 2 is DECRYPT_MODE. The 128-bit tag length matches the tag appended on
                // encryption, and the IV must be the one saved for this same name.
                cipher.init(2, secretKey, new GCMParameterSpec(128, decode));
                return new String(cipher.doFinal(decode2), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final byte[] decryptBytes(String str) {
        SharedPreferences sharedPreferences = this.preferences;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String string = sharedPreferences.getString(str.concat("_iv"), null);
            String string2 = sharedPreferences.getString(str, null);
            if (string == null || string2 == null) {
                return null;
            }
            byte[] decode = Base64.getDecoder().decode(string);
            byte[] decode2 = Base64.getDecoder().decode(string2);
            cipher.init(2, secretKey, new GCMParameterSpec(128, decode));
            return cipher.doFinal(decode2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void encryptString(String str, String str2) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Mode 1 is ENCRYPT_MODE. No IV is passed, so the keystore generates a fresh random IV
            // on each call, and getIV reads it back for storage.
            cipher.init(1, secretKey);
            byte[] iv = cipher.getIV();
            byte[] doFinal = cipher.doFinal(str2.getBytes(StandardCharsets.UTF_8));
            String encodeToString = Base64.getEncoder().encodeToString(iv);
            String encodeToString2 = Base64.getEncoder().encodeToString(doFinal);
            // Both entries go through one editor, so they are applied together. apply writes to
            // disk asynchronously.
            this.preferences.edit().putString(str + "_iv", encodeToString).putString(str, encodeToString2).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts zero bytes, so the stored ciphertext is only the 16-byte tag (24 Base64
     * characters). decryptString then returns an empty string, not null.
     */
    public final void saveEmptyValue(String str, boolean z) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, secretKey);
            byte[] iv = cipher.getIV();
            byte[] doFinal = cipher.doFinal(new byte[0]);
            String encodeToString = Base64.getEncoder().encodeToString(iv);
            String encodeToString2 = Base64.getEncoder().encodeToString(doFinal);
            this.preferences.edit().putString(str + "_iv", encodeToString).putString(str, encodeToString2).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void encryptBytes(String str, byte[] bArr) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, secretKey);
            byte[] iv = cipher.getIV();
            byte[] doFinal = cipher.doFinal(bArr);
            String encodeToString = Base64.getEncoder().encodeToString(iv);
            String encodeToString2 = Base64.getEncoder().encodeToString(doFinal);
            this.preferences.edit().putString(str + "_iv", encodeToString).putString(str, encodeToString2).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the value and its IV entry in one edit. Removing a name that was never stored
     * changes nothing.
     */
    public final void remove(String str) {
        this.preferences.edit().remove(str).remove(str + "_iv").apply();
    }
}
