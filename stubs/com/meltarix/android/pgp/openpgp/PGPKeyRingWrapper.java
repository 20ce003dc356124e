/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.openpgp;

import org.bouncycastle.bcpg.ArmoredOutputStream;
import org.bouncycastle.openpgp.PGPKeyRing;
import org.bouncycastle.openpgp.PGPPublicKeyRing;
import org.bouncycastle.openpgp.PGPSecretKeyRing;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * One OpenPGP key ring, public or secret, kept as its encoding.
 */
public class PGPKeyRingWrapper implements Serializable {

    private final byte[] encoded;
    private final boolean secret;
    private transient PGPKeyRing keyRing;

    public PGPKeyRingWrapper(PGPKeyRing keyRing) {
        try {
            this.encoded = keyRing.getEncoded();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.secret = keyRing instanceof PGPSecretKeyRing;
        this.keyRing = keyRing;
    }

    public PGPKeyWrapper getMasterKey() {
        return new PGPKeyWrapper(secret ? "secret" : "public");
    }

    public PGPKeyRing getKeyRing() {
        if (keyRing == null) {
            try {
                keyRing = secret ? new PGPSecretKeyRing(encoded, new BcKeyFingerprintCalculator())
                        : new PGPPublicKeyRing(encoded, new BcKeyFingerprintCalculator());
            } catch (IOException | PGPException e) {
                // The bytes were a key ring's encoding when it was wrapped.
                throw new IllegalStateException(e);
            }
        }
        return keyRing;
    }

    public String getArmoredKeyRing() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ArmoredOutputStream armour = ArmoredOutputStream.builder().clearHeaders().build(bytes)) {
            armour.write(encoded);
        } catch (IOException e) {
            // An in-memory stream does not fail.
            throw new UncheckedIOException(e);
        }
        return new String(bytes.toByteArray(), StandardCharsets.US_ASCII).trim();
    }
}
