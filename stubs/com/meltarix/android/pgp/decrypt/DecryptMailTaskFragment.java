/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.decrypt;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment that marks a mail decryption across configuration changes; a cancelled task
 * stays cancelled. The decryption itself is {@link MailDecryptor}'s.
 */
public class DecryptMailTaskFragment extends Fragment {

    private volatile boolean cancelled;

    public DecryptMailTaskFragment() {
        setRetainInstance(true);
    }

    public void cancelDecryption() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
