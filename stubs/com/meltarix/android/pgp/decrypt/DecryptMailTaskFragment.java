/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses. It does no cryptography: keys are recognised by their ASCII armour alone.
 */
package com.meltarix.android.pgp.decrypt;

import androidx.fragment.app.Fragment;

/**
 * Headless fragment that runs a mail decryption across configuration changes. The stand-in
 * decrypts nothing; a cancelled task stays cancelled.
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
