/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.keychain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.android.pgp.PgpModule;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.portal.android.lib.RequestException;

import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPSecretKey;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The key store of an account's private key: the secret key ring of its key safe, armoured and
 * still protected by its password, in a private preferences file. A key safe is kept only when
 * the password opens it.
 */
public final class PrivateKeyChain {

    private static final String PREFERENCES_PREFIX = "pgp_private_keys_";
    private static final String KEY_RING = "keyRing";

    private PrivateKeyChain() {
    }

    public static boolean hasPrivateKey(Context context, long accountId) {
        return preferences(context, accountId).contains(KEY_RING);
    }

    /**
     * Loads the account's key safe from its PGP service and keeps it, opened with the password.
     */
    public static void syncKeySafe(Context context, long accountId, String accountUuid, String password)
            throws IOException, RequestException, WrongPasswordException {
        Response<ResponseBody> response = PgpModule.INSTANCE.getPlugin().getPgpServiceCommunicator(accountUuid)
                .getPrivateKeySafe();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("Private key safe not loaded: HTTP " + response.code());
        }
        try (InputStream keySafe = response.body().byteStream()) {
            importKeySafe(context, accountId, keySafe, password);
        }
    }

    /**
     * Keeps the secret key ring of an armoured key safe.
     */
    public static void importKeySafe(Context context, long accountId, InputStream keySafe, String password)
            throws IOException, WrongPasswordException {
        PGPSecretKeyRing secretKeyRing = null;
        for (PGPKeyRingWrapper keyRing : PGPKeyRingCollectionWrapper.read(keySafe).getKeyRings()) {
            if ("secret".equals(keyRing.getMasterKey().getType())) {
                secretKeyRing = (PGPSecretKeyRing) keyRing.getKeyRing();
                break;
            }
        }
        if (secretKeyRing == null) {
            throw new IOException("No private key in the key safe");
        }
        for (PGPSecretKey secretKey : secretKeyRing) {
            if (!secretKey.isPrivateKeyEmpty()) {
                extractPrivateKey(secretKey, password);
            }
        }
        preferences(context, accountId).edit()
                .putString(KEY_RING, new PGPKeyRingWrapper(secretKeyRing).getArmoredKeyRing())
                .apply();
    }

    /**
     * The private key with the id, opened with the password; null when the account's key store
     * holds no such key.
     */
    public static PGPPrivateKey getPrivateKey(Context context, long accountId, long keyId, String password)
            throws IOException, WrongPasswordException {
        String armour = preferences(context, accountId).getString(KEY_RING, null);
        if (armour == null) {
            return null;
        }
        for (PGPKeyRingWrapper keyRing : PGPKeyRingCollectionWrapper.read(
                new ByteArrayInputStream(armour.getBytes(StandardCharsets.US_ASCII))).getKeyRings()) {
            PGPSecretKey secretKey = ((PGPSecretKeyRing) keyRing.getKeyRing()).getSecretKey(keyId);
            if (secretKey != null && !secretKey.isPrivateKeyEmpty()) {
                return extractPrivateKey(secretKey, password);
            }
        }
        return null;
    }

    private static PGPPrivateKey extractPrivateKey(PGPSecretKey secretKey, String password) throws WrongPasswordException {
        try {
            return secretKey.extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider())
                    .build(password.toCharArray()));
        } catch (PGPException | RuntimeException e) {
            throw new WrongPasswordException(e);
        }
    }

    private static SharedPreferences preferences(Context context, long accountId) {
        return context.getSharedPreferences(PREFERENCES_PREFIX + accountId, Context.MODE_PRIVATE);
    }
}
