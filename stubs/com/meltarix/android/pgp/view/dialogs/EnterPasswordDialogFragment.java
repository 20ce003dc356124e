/*
 * Stand-in for the PGP library module of this product, which no registry serves. Only what the
 * app uses; the OpenPGP work is BouncyCastle's (bcpg).
 */
package com.meltarix.android.pgp.view.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler;

/**
 * Asks for the private-key password. The answer goes to the activity as
 * {@link PrivateKeyPasswordHandler}.
 */
public class EnterPasswordDialogFragment extends DialogFragment {

    private static final String ACCOUNT_ID_KEY = "accountId";
    private static final String SHOW_ERROR_KEY = "showError";
    private static final String SET_AS_DEFAULT_KEY = "setAsDefault";
    private static final String IMPORT_KEY_KEY = "isImportKey";
    private static final String HIDE_SAVE_OPTION_KEY = "hideSaveOption";

    public static EnterPasswordDialogFragment newInstance(long accountId, boolean showError, boolean setAsDefault,
            boolean isImportKey, boolean hideSaveOption) {
        EnterPasswordDialogFragment fragment = new EnterPasswordDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ACCOUNT_ID_KEY, accountId);
        args.putBoolean(SHOW_ERROR_KEY, showError);
        args.putBoolean(SET_AS_DEFAULT_KEY, setAsDefault);
        args.putBoolean(IMPORT_KEY_KEY, isImportKey);
        args.putBoolean(HIDE_SAVE_OPTION_KEY, hideSaveOption);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        boolean setAsDefault = args.getBoolean(SET_AS_DEFAULT_KEY);
        boolean isImportKey = args.getBoolean(IMPORT_KEY_KEY);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText passwordView = new EditText(requireContext());
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordView.setHint("Password");
        if (args.getBoolean(SHOW_ERROR_KEY)) {
            passwordView.setError("Wrong password");
        }
        layout.addView(passwordView);
        CheckBox saveView = new CheckBox(requireContext());
        saveView.setText("Remember password");
        if (!args.getBoolean(HIDE_SAVE_OPTION_KEY)) {
            layout.addView(saveView);
        }

        return new AlertDialog.Builder(requireContext())
                .setTitle("Private key password")
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Removed first, so that a fast answer may ask again.
                    Object handler = getActivity();
                    dismissNow();
                    if (handler instanceof PrivateKeyPasswordHandler) {
                        ((PrivateKeyPasswordHandler) handler).onPrivateKeyPasswordEntered(
                                passwordView.getText().toString(), saveView.isChecked(), setAsDefault, 0, isImportKey);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (getActivity() instanceof PrivateKeyPasswordHandler) {
                        ((PrivateKeyPasswordHandler) getActivity()).onNoPrivateKeyPasswordEntered(setAsDefault, isImportKey);
                    }
                })
                .create();
    }
}
