/*
 * Builds a confirmation dialog from arguments stored by newInstance, so a recreated dialog looks
 * the same. The confirm button records a tracking event and then calls the parent fragment's
 * unsubscribe answer. The optional neutral button only calls the mark-as-spam answer, and cancel
 * just closes the dialog. The tracker is injected in onCreate, before onCreateDialog needs it.
 */
package com.meltarix.portal.ui.maildetails;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Asks before unsubscribing from a newsletter. Opened from "spam", it also offers to mark the mail
 * as spam without unsubscribing. The answer goes to the parent fragment as
 * {@link UnsubscribeNewsletterConsentCallback}.
 */
public class UnsubscribeConsentDialogFragment extends DialogFragment {

    private static final String ACCOUNT_ID_KEY = "accountId";
    private static final String MAIL_ID_KEY = "mailId";
    private static final String HAS_SPAM_BUTTON_KEY = "hasSpamButton";

    @Inject
    MailModuleTracker trackerHelper;

    /**
     * The values go into the arguments Bundle rather than fields, because the framework recreates
     * fragments from their arguments.
     */
    public static DialogFragment newInstance(long accountId, long mailId, boolean hasSpamButton) {
        UnsubscribeConsentDialogFragment fragment = new UnsubscribeConsentDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ACCOUNT_ID_KEY, accountId);
        args.putLong(MAIL_ID_KEY, mailId);
        args.putBoolean(HAS_SPAM_BUTTON_KEY, hasSpamButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog, which the lifecycle calls after onCreate, since the
        // confirm button uses trackerHelper.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        long accountId = args.getLong(ACCOUNT_ID_KEY);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.mail_view_unsubscribe_dialog_title)
                .setMessage(R.string.mail_view_unsubscribe_dialog_text)
                .setPositiveButton(R.string.mail_view_unsubscribe_dialog_confirm, (dialog, which) -> {
                    // The tracking call is made even when no parent callback exists.
                    trackerHelper.callTracker(accountId, MailTrackerSections.SMART_SERVICE_LINK_CLICK,
                            "feature=unsubscribe&trackingtype=consent");
                    UnsubscribeNewsletterConsentCallback callback = getCallback();
                    if (callback != null) {
                        callback.unsubscribeFromNewsletter();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        // A missing key reads as false, so only dialogs built with hasSpamButton true get the
        // third button.
        if (args.getBoolean(HAS_SPAM_BUTTON_KEY)) {
            builder.setNeutralButton(R.string.mail_view_unsubscribe_dialog_spam_only, (dialog, which) -> {
                UnsubscribeNewsletterConsentCallback callback = getCallback();
                if (callback != null) {
                    callback.markAsSpamAnyway();
                }
            });
        }
        return builder.create();
    }

    /**
     * Only a parent fragment that implements the interface gets answers; in any other host, clicks
     * do nothing beyond the tracking call.
     */
    private UnsubscribeNewsletterConsentCallback getCallback() {
        if (getParentFragment() instanceof UnsubscribeNewsletterConsentCallback) {
            return (UnsubscribeNewsletterConsentCallback) getParentFragment();
        }
        return null;
    }
}
