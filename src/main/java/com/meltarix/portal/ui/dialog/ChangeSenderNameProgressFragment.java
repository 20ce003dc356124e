/*
 * Saves a new sender name and signature for one account on a background thread while a
 * non-cancelable progress dialog is shown, then closes the dialog. onCreate starts the work only
 * on first creation. The worker thread writes the account, updates the server-side identities, and
 * posts the dismissal to the main thread. A dialog recreated from saved state does not repeat the
 * work and dismisses itself in onStart.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.injection.ComponentProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Shows a progress dialog while an account's sender name and signature are stored and put on its
 * compose identities, and closes itself when done.
 */
public class ChangeSenderNameProgressFragment extends DialogFragment {

    public static final String TAG = "ChangeSenderNameProgressFragment";

    private static final String ACCOUNT_UUID_KEY = "account_uuid";
    private static final String SENDER_NAME_KEY = "sender_name";
    private static final String USE_SIGNATURE_KEY = "use_signature";
    private static final String SIGNATURE_KEY = "signature";

    /**
     * One thread per fragment instance. It runs only the save started in onCreate.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Dismissal has to happen on the main thread, so the worker posts it here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Set when the dialog is recreated: the saving ran in the instance before, so this one closes.
     */
    private boolean restored;

    @Inject
    CommandFactory commandFactory;

    @Inject
    Preferences preferences;

    public static ChangeSenderNameProgressFragment newInstance(String accountUuid, String senderName,
                                                               boolean useSignature, String signature) {
        ChangeSenderNameProgressFragment fragment = new ChangeSenderNameProgressFragment();
        Bundle args = new Bundle();
        args.putString(ACCOUNT_UUID_KEY, accountUuid);
        args.putString(SENDER_NAME_KEY, senderName);
        args.putBoolean(USE_SIGNATURE_KEY, useSignature);
        args.putString(SIGNATURE_KEY, signature);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before the background task is created, because that task reads preferences and
        // commandFactory.
        ComponentProvider.getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);
        setCancelable(false);
        // Saved state means this is a recreation, so the previous instance already started the
        // save and it is not started again.
        restored = savedInstanceState != null;
        if (!restored) {
            String accountUuid = requireArguments().getString(ACCOUNT_UUID_KEY);
            String senderName = requireArguments().getString(SENDER_NAME_KEY);
            boolean useSignature = requireArguments().getBoolean(USE_SIGNATURE_KEY);
            String signature = requireArguments().getString(SIGNATURE_KEY);
            executor.execute(() -> {
                // An unknown or missing uuid skips the save but still closes the dialog below.
                Account account = accountUuid != null ? preferences.getAccount(accountUuid) : null;
                if (account != null) {
                    account.setName(senderName);
                    account.setSignatureUse(useSignature);
                    account.setSignature(signature);
                    // Saved locally first; the server-side identities are then updated from the
                    // same account object.
                    account.save(preferences);
                    commandFactory.getChangeServerSideIdentitiesCommand(account).doCommand();
                }
                mainHandler.post(() -> {
                    // By now the fragment may have been removed or recreated, so only a
                    // still-attached instance is dismissed. State loss is allowed because its
                    // state may already have been saved.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                    }
                });
            });
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.change_sender_name_progress)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A recreated dialog started no work, so nothing else would ever dismiss it.
        if (restored) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a save that is already running finish but accepts no new task.
        executor.shutdown();
    }
}
