/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.keychain;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The public keys of an account's key chain: a private preferences file of armoured key rings,
 * one per master key id.
 */
public final class PublicKeyChain {

    private static final String PREFERENCES_PREFIX = "pgp_public_keys_";

    private PublicKeyChain() {
    }

    public static void addPublicKey(Context context, long accountId, PGPKeyRingWrapper keyRing) {
        preferences(context, accountId).edit()
                .putString(Long.toHexString(keyRing.getKeyRing().getPublicKey().getKeyID()), keyRing.getArmoredKeyRing())
                .apply();
    }

    public static List<PGPKeyRingWrapper> getPublicKeys(Context context, long accountId) {
        List<PGPKeyRingWrapper> keyRings = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences(context, accountId).getAll().entrySet()) {
            if (!(entry.getValue() instanceof String)) {
                continue;
            }
            byte[] armour = ((String) entry.getValue()).getBytes(StandardCharsets.US_ASCII);
            try {
                keyRings.addAll(PGPKeyRingCollectionWrapper.read(new ByteArrayInputStream(armour)).getKeyRings());
            } catch (IOException e) {
                // An in-memory stream does not fail.
                throw new IllegalStateException(e);
            }
        }
        return keyRings;
    }

    private static SharedPreferences preferences(Context context, long accountId) {
        return context.getSharedPreferences(PREFERENCES_PREFIX + accountId, Context.MODE_PRIVATE);
    }
}
