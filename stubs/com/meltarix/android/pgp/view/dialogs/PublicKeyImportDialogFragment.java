/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.android.pgp.keychain.PublicKeyChain;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;

/**
 * Offers to import a public key into the account's key chain, a private preferences file of
 * armoured key rings per account.
 */
public class PublicKeyImportDialogFragment extends DialogFragment {

    private static final String ACCOUNT_ID_KEY = "accountId";
    private static final String KEY_RING_KEY = "keyRing";

    /**
     * Implemented by the host of the dialog to show its messages.
     */
    public interface Listener {
        void showLongSnackBar(@StringRes int message);
    }

    /**
     * Implemented by a host activity that lists the key chain, told once a key is imported.
     */
    public interface OnPublicKeyImportedListener {
        void onPublicKeyImported();
    }

    public static PublicKeyImportDialogFragment newInstance(long accountId, PGPKeyRingWrapper keyRing) {
        PublicKeyImportDialogFragment fragment = new PublicKeyImportDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ACCOUNT_ID_KEY, accountId);
        args.putSerializable(KEY_RING_KEY, keyRing);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        long accountId = requireArguments().getLong(ACCOUNT_ID_KEY);
        PGPKeyRingWrapper keyRing = (PGPKeyRingWrapper) requireArguments().getSerializable(KEY_RING_KEY);
        return new AlertDialog.Builder(requireContext())
                .setMessage("Import this public key?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (keyRing != null) {
                        PublicKeyChain.addPublicKey(requireContext(), accountId, keyRing);
                        if (getActivity() instanceof OnPublicKeyImportedListener) {
                            ((OnPublicKeyImportedListener) getActivity()).onPublicKeyImported();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
