// Stand-in for the sign-in library's EncryptHelper (encryption of stored sign-in tokens).
package com.meltarix.portal.android.lib.authenticator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts tokens with AES-GCM under one key per installation, kept in the app's private
 * preferences. The output is URL-safe Base64 of the random IV followed by the cipher text.
 */
public final class EncryptHelper {

    private static final String PREFERENCES = "com.meltarix.portal.encrypt_helper";
    private static final String KEY = "token_key";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private static EncryptHelper instance;

    private final SecretKey key;
    private final SecureRandom random = new SecureRandom();

    private EncryptHelper(SecretKey key) {
        this.key = key;
    }

    public static synchronized EncryptHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EncryptHelper(loadOrCreateKey(context.getApplicationContext()));
        }
        return instance;
    }

    /**
     * @return the encrypted text, or null when encryption fails
     */
    public String encryptBase64Unsafe(String plain) {
        try {
            return encrypt(plain);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * @return the plain text, or null when the text was not encrypted with this installation's key
     */
    public String decryptBase64(String encrypted) {
        try {
            byte[] data = Base64.decode(encrypted, FLAGS);
            if (data.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    public String encryptToken(String token) {
        try {
            return encrypt(token);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Token could not be encrypted", e);
        }
    }

    private String encrypt(String plain) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
        byte[] cipherText = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] data = ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array();
        return Base64.encodeToString(data, FLAGS);
    }

    private static SecretKey loadOrCreateKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        if (stored != null) {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("No AES key generator", e);
        }
    }
}
