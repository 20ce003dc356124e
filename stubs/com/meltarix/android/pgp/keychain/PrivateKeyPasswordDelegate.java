/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.keychain;

import android.app.Activity;

/**
 * Keeps the private-key password of one account for the lifetime of a screen. A password the
 * user chose to save is kept like any other: the key store ({@link PrivateKeyChain}) keeps the
 * protected key, never its password.
 */
public class PrivateKeyPasswordDelegate implements PrivateKeyPasswordHandler {

    private final Activity activity;
    private final long accountId;
    private String password;

    public PrivateKeyPasswordDelegate(Activity activity, long accountId) {
        this(activity, accountId, null);
    }

    public PrivateKeyPasswordDelegate(Activity activity, long accountId, String password) {
        this.activity = activity;
        this.accountId = accountId;
        this.password = password;
    }

    public long getAccountId() {
        return accountId;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void onPrivateKeyPasswordEntered(String password, boolean savePassword, boolean setAsDefault, int keyHint,
            boolean isImportKey) {
        this.password = password;
    }

    @Override
    public void onNoPrivateKeyPasswordEntered(boolean setAsDefault, boolean isImportKey) {
        password = null;
    }
}
