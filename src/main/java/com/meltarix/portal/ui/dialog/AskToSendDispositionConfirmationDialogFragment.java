/*
 * Shows a non-cancelable yes/no dialog about sending a read receipt and reports the button pressed
 * to the host. newInstance resolves the title and text from resources into the arguments, and
 * onCreateDialog reads them back. Each button looks up the host through getCallback at the moment
 * it is pressed.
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
 * Asks whether the read receipt the sender requested is sent. The answer goes to the parent
 * fragment, or else the activity, as {@link ConfirmationCallback}.
 */
public class AskToSendDispositionConfirmationDialogFragment extends DialogFragment {

    /**
     * Argument keys. The strings are stored already resolved, so a recreated dialog shows the same
     * text without needing a Context again.
     */
    private static final String TITLE_KEY = "title";
    private static final String MESSAGE_KEY = "message";

    /**
     * Implemented by the hosting fragment or activity. When a host is found, one of the two
     * methods is called per button press.
     */
    public interface ConfirmationCallback {
        void onDenyDispositionNotification();

        void onSendDispositionNotification();
    }

    public static AskToSendDispositionConfirmationDialogFragment newInstance(Context context) {
        AskToSendDispositionConfirmationDialogFragment fragment = new AskToSendDispositionConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, context.getString(R.string.read_receipt_dialog_title));
        args.putString(MESSAGE_KEY, context.getString(R.string.read_receipt_dialog_text));
        fragment.setArguments(args);
        // Only an explicit answer closes it: a dismissed dialog would leave the request open.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE_KEY))
                .setMessage(args.getString(MESSAGE_KEY))
                .setPositiveButton(R.string.read_receipt_dialog_send, (dialog, which) -> {
                    // Looked up on each press rather than kept, so a host recreated since the
                    // dialog opened still receives the answer.
                    ConfirmationCallback callback = getCallback();
                    // With no host implementing the callback, the answer is dropped, and the
                    // dialog still closes.
                    if (callback != null) {
                        callback.onSendDispositionNotification();
                    }
                })
                .setNegativeButton(R.string.read_receipt_dialog_deny, (dialog, which) -> {
                    ConfirmationCallback callback = getCallback();
                    if (callback != null) {
                        callback.onDenyDispositionNotification();
                    }
                })
                .create();
    }

    private ConfirmationCallback getCallback() {
        // The parent fragment wins over the activity when both implement the interface.
        Fragment parent = getParentFragment();
        if (parent instanceof ConfirmationCallback) {
            return (ConfirmationCallback) parent;
        }
        if (getActivity() instanceof ConfirmationCallback) {
            return (ConfirmationCallback) getActivity();
        }
        return null;
    }
}
