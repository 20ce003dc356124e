/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses. It does no cryptography: keys are recognised by their ASCII armour alone.
 */
package com.meltarix.android.pgp.openpgp;

import java.io.Serializable;

/**
 * One key ring, kept as its ASCII armour.
 */
public class PGPKeyRingWrapper implements Serializable {

    private final String armoredKeyRing;
    private final boolean secret;

    PGPKeyRingWrapper(String armoredKeyRing, boolean secret) {
        this.armoredKeyRing = armoredKeyRing;
        this.secret = secret;
    }

    public PGPKeyWrapper getMasterKey() {
        return new PGPKeyWrapper(secret ? "secret" : "public");
    }

    public String getArmoredKeyRing() {
        return armoredKeyRing;
    }
}
