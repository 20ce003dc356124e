package com.meltarix.portal.ui.pgp.setup;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;

import de.web.mobile.android.mail.R;

import javax.inject.Inject;

/**
 * Asks for the restore code that opens the account's private key safe and hands it to the setup
 * screen.
 */
public class PGPEnterCodeFragment extends Fragment {

    private static final String ARG_ACCOUNT_ID = "account_id";

    /**
     * Implemented by the activity that shows this fragment.
     */
    public interface Listener {
        void onCodeEntered(String code);
    }

    @Inject
    Tracker trackerHelper;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    public static PGPEnterCodeFragment newInstance(long accountId) {
        PGPEnterCodeFragment fragment = new PGPEnterCodeFragment();
        Bundle arguments = new Bundle();
        arguments.putLong(ARG_ACCOUNT_ID, accountId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
        if (savedInstanceState == null) {
            trackerHelper.callTracker(requireArguments().getLong(ARG_ACCOUNT_ID), MailTrackerSections.PGP_SETUP_ENTER_CODE_VIEW);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.pgp_setup_padding);
        layout.setPadding(padding, padding, padding, padding);
        TextView text = new TextView(requireContext());
        text.setText(R.string.pgp_enter_code_text);
        EditText codeInput = new EditText(requireContext());
        codeInput.setHint(R.string.pgp_enter_code_hint);
        codeInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        Button continueButton = new Button(requireContext());
        continueButton.setText(R.string.pgp_enter_code_button);
        continueButton.setOnClickListener(view -> {
            String code = codeInput.getText().toString().trim();
            if (!code.isEmpty()) {
                ((Listener) requireActivity()).onCodeEntered(code);
            }
        });
        layout.addView(text);
        layout.addView(codeInput);
        layout.addView(continueButton);
        return layout;
    }

    /**
     * Key changes reach this device by push, which needs the Play services.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
            playStoreAvailabilityHelper.showPlayStoreRequiredNotification();
        }
    }
}
