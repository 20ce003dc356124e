/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.keychain;

/**
 * Receives the answer of the private-key password dialog.
 */
public interface PrivateKeyPasswordHandler {

    void onPrivateKeyPasswordEntered(String password, boolean savePassword, boolean setAsDefault, int keyHint,
            boolean isImportKey);

    void onNoPrivateKeyPasswordEntered(boolean setAsDefault, boolean isImportKey);
}
