package com.meltarix.portal.ui.pgp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * Offers to set up PGP on this device for an encrypted mail that cannot be read here yet. The
 * setup screen gets the account and, when known, the mail and folder to come back to.
 */
public class ActivatePGPOnMobileDialogFragment extends DialogFragment {

    private static final String PGP_SETUP_ACTIVITY = "com.meltarix.portal.ui.pgp.setup.PGPSetupActivity";
    private static final String ARG_ACCOUNT_ID = "account_id";
    private static final String ARG_MAIL_ID = "mail_id";
    private static final String ARG_FOLDER = "folder";

    @Inject
    Tracker trackerHelper;

    @Inject
    Context context;

    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId, @Nullable Context context) {
        return newInstance(accountId, -1L, null, context);
    }

    public static ActivatePGPOnMobileDialogFragment newInstance(long accountId, long mailId, @Nullable Folder folder,
                                                                @Nullable Context context) {
        ActivatePGPOnMobileDialogFragment fragment = new ActivatePGPOnMobileDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_ACCOUNT_ID, accountId);
        arguments.putLong(ARG_MAIL_ID, mailId);
        arguments.putParcelable(ARG_FOLDER, folder);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.activate_pgp_on_mobile_title)
                .setMessage(R.string.activate_pgp_on_mobile_text)
                .setPositiveButton(R.string.activate_pgp_on_mobile_button, (dialog, which) -> startPgpSetup())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void startPgpSetup() {
        Bundle arguments = requireArguments();
        Intent intent = new Intent()
                .setClassName(context, PGP_SETUP_ACTIVITY)
                .putExtras(arguments);
        startActivity(intent);
    }
}
