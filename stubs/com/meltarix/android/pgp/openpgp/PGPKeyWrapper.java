/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses. It does no cryptography: keys are recognised by their ASCII armour alone.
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
