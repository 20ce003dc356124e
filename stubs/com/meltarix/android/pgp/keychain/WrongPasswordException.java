/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.keychain;

/**
 * The password does not open the private key.
 */
public class WrongPasswordException extends Exception {

    public WrongPasswordException(Throwable cause) {
        super("Wrong private key password", cause);
    }
}
