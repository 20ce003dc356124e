/*
 * Shows a confirmation dialog before the selected mails are deleted and reports a confirmation to
 * the host. The message is resolved once in newInstance and kept in the arguments. The delete
 * button calls the listener found by getListener, while cancel only closes the dialog.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import de.web.mobile.android.mail.R;

/**
 * Asks before mails are deleted. A confirmation goes to the parent fragment, or else the
 * activity, as {@link OnDeleteDialogListener}.
 */
public class ConfirmDeleteMessageDialogFragment extends DialogFragment {

    private static final String MESSAGE_KEY = "message";

    /**
     * Takes no arguments, since the dialog itself holds no selection.
     */
    public interface OnDeleteDialogListener {
        void directlyDeleteSelectedMails();
    }

    /**
     * @param multipleMails whether several selected mails are deleted, which words the question
     *                      in the plural
     */
    public static DialogFragment newInstance(boolean multipleMails, Context context) {
        ConfirmDeleteMessageDialogFragment fragment = new ConfirmDeleteMessageDialogFragment();
        Bundle args = new Bundle();
        // Quantity 2 or 1 only picks the plural form; in English, 1 gives the "one" text and 2 the
        // "other" text. No count is formatted into the message.
        args.putString(MESSAGE_KEY, context.getResources()
                .getQuantityString(R.plurals.delete_mails_confirmation_text, multipleMails ? 2 : 1));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString(MESSAGE_KEY))
                .setPositiveButton(R.string.delete_mails_confirmation_delete, (dialog, which) -> {
                    OnDeleteDialogListener listener = getListener();
                    // With no host implementing the listener, the press only closes the dialog.
                    if (listener != null) {
                        listener.directlyDeleteSelectedMails();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private OnDeleteDialogListener getListener() {
        // Parent fragment first, then activity; returns null when neither implements the
        // interface.
        Fragment parent = getParentFragment();
        if (parent instanceof OnDeleteDialogListener) {
            return (OnDeleteDialogListener) parent;
        }
        if (getActivity() instanceof OnDeleteDialogListener) {
            return (OnDeleteDialogListener) getActivity();
        }
        return null;
    }
}
