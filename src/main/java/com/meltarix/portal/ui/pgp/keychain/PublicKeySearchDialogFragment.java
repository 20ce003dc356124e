package com.meltarix.portal.ui.pgp.keychain;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import de.web.mobile.android.mail.R;

import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Searches the PGP key directory for the public key of an email address and offers to import the
 * key found.
 */
public class PublicKeySearchDialogFragment extends DialogFragment {

    private static final String ARG_ACCOUNT_ID = "account_id";
    private static final String TAG_IMPORT = "PublicKeyImportDialogFragment";

    @Inject
    Preferences preferences;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public static PublicKeySearchDialogFragment newInstance(long accountId) {
        PublicKeySearchDialogFragment fragment = new PublicKeySearchDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_ACCOUNT_ID, accountId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        ComponentProvider.getApplicationComponent().inject(this);
        EditText emailInput = new EditText(requireContext());
        emailInput.setHint(R.string.pgp_key_search_hint);
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pgp_key_search_title)
                .setView(emailInput)
                .setPositiveButton(R.string.pgp_key_search_button,
                        (dialog, which) -> search(emailInput.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void search(String email) {
        long accountId = requireArguments().getLong(ARG_ACCOUNT_ID);
        Account account = preferences.getAccount(accountId);
        if (account == null || email.isEmpty()) {
            return;
        }
        FragmentActivity activity = requireActivity();
        new Thread(() -> {
            PGPKeyRingWrapper keyRing = findPublicKey(account.getUuid(), email);
            activity.runOnUiThread(() -> showResult(activity, accountId, email, keyRing));
        }).start();
    }

    @Nullable
    private PGPKeyRingWrapper findPublicKey(String accountUuid, String email) {
        try {
            Response<ResponseBody> response = mailCommunicatorProvider.getMailCommunicator(accountUuid)
                    .createPgpDirectoryNetworkCommunicator()
                    .getPublicKeyByEmail(email, null);
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            List<PGPKeyRingWrapper> keyRings = PGPKeyRingCollectionWrapper.read(response.body().byteStream()).getKeyRings();
            return keyRings.isEmpty() ? null : keyRings.get(0);
        } catch (Exception e) {
            Timber.w(e, "Public key search failed");
            return null;
        }
    }

    private static void showResult(FragmentActivity activity, long accountId, String email,
            @Nullable PGPKeyRingWrapper keyRing) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        if (keyRing == null) {
            Toast.makeText(activity, activity.getString(R.string.pgp_key_search_not_found, email), Toast.LENGTH_LONG).show();
        } else {
            PublicKeyImportDialogFragment.newInstance(accountId, keyRing).show(activity.getSupportFragmentManager(), TAG_IMPORT);
        }
    }
}
