package com.meltarix.portal.android.mail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog with an optional title, a message and two buttons, all taken from the arguments that
 * {@link #getGenericArgsBundle} builds. Subclasses act on the buttons.
 */
public class GenericDialogFragment extends DialogFragment {

    private static final String TITLE = "generic_dialog_title";
    private static final String MESSAGE = "generic_dialog_message";
    private static final String POSITIVE_BUTTON = "generic_dialog_positive_button";
    private static final String NEGATIVE_BUTTON = "generic_dialog_negative_button";
    private static final String CANCELABLE = "generic_dialog_cancelable";

    /**
     * @param titleId 0 for a dialog without title
     */
    public static Bundle getGenericArgsBundle(@StringRes int titleId, @StringRes int messageId,
                                              @StringRes int positiveButtonId, @StringRes int negativeButtonId,
                                              boolean cancelable, Context context) {
        Bundle args = new Bundle();
        if (titleId != 0) {
            args.putString(TITLE, context.getString(titleId));
        }
        args.putString(MESSAGE, context.getString(messageId));
        args.putString(POSITIVE_BUTTON, context.getString(positiveButtonId));
        args.putString(NEGATIVE_BUTTON, context.getString(negativeButtonId));
        args.putBoolean(CANCELABLE, cancelable);
        return args;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        setCancelable(args.getBoolean(CANCELABLE, true));
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(args.getString(POSITIVE_BUTTON), (dialog, which) -> onPositiveButtonClicked())
                .setNegativeButton(args.getString(NEGATIVE_BUTTON), (dialog, which) -> onNegativeButtonClicked());
        if (args.containsKey(TITLE)) {
            builder.setTitle(args.getString(TITLE));
        }
        return builder.create();
    }

    protected void onPositiveButtonClicked() {
    }

    protected void onNegativeButtonClicked() {
    }
}
