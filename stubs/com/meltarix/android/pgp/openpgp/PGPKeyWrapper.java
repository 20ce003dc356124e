/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.openpgp;

/**
 * A key of a key ring; its type is "public" or "secret".
 */
public class PGPKeyWrapper {

    private final String type;

    PGPKeyWrapper(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
