package com.meltarix.portal.ui.preferences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;

import de.web.mobile.android.mail.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import timber.log.Timber;

/**
 * Dialog that asks for a PIN of at most PIN_LENGTH characters. The result goes to the parent
 * fragment through PinDialogCallback only when the dialog is dismissed, never directly from the
 * button handlers.
 */
public class PinDialogFragment extends DialogFragment {

    public static final String TAG = "PinDialogFragment";

    /**
     * Indicates that an entered PIN is requested for inserting new and first time PIN.
     */
    public static final int REQUEST_NEW_PIN = 1;

    /**
     * Indicates that re-enter the PIN for confirmation is requested when a new and first time PIN inserted.
     */
    public static final int REQUEST_CONFIRM_PIN = 2;

    /**
     * Indicates that an entered PIN is requested to confirm change pin option with the current PIN.
     */
    public static final int REQUEST_ENTER_PIN = 3;

    /**
     * Indicates that an entered PIN confirmation is requested to disable the PIN lock.
     */
    public static final int REQUEST_ENTER_PIN_FOR_DISABLE = 4;

    /**
     * Indicates that an entered PIN is requested for inserting a new but changed PIN.
     */
    public static final int REQUEST_NEW_PIN_FOR_CHANGE = 5;

    /**
     * Indicates that re-enter the PIN for confirmation is requested when a new and changed PIN inserted.
     */
    public static final int REQUEST_CONFIRM_PIN_AFTER_CHANGE = 6;

    /**
     * Characters limit in the EditText.
     */
    public static final int PIN_LENGTH = 4;

    /**
     * Indicates the type of PIN request.
     */
    @IntDef({REQUEST_NEW_PIN, REQUEST_CONFIRM_PIN, REQUEST_ENTER_PIN, REQUEST_ENTER_PIN_FOR_DISABLE,
            REQUEST_NEW_PIN_FOR_CHANGE, REQUEST_CONFIRM_PIN_AFTER_CHANGE })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PinRequestCode {
    }

    /**
     * Delay in milliseconds after which the PIN field requests focus again in landscape orientation.
     */
    private static final int REQUEST_FOCUS_INTERVAL = 1000;

    /**
     * Argument key under which newInstance stores the request code and onCreate reads it back, so
     * the code survives fragment recreation.
     */
    private static final String REQUEST_CODE_KEY = "Request_Code";

    private int requestCode;
    private PinDialogCallback pinDialogCallback;
    private EnteredDataHolder enteredDataHolder;
    @Nullable
    private EditText pinEditText;
    /**
     * Set when a button is pressed. It records whether the keyboard was visible then, so onDismiss
     * still hides it if the insets no longer report it.
     */
    private boolean closeKeyboard = false;

    /**
     * Creates new instance of the PinDialogFragment.
     *
     * @param requestCode request code.
     * @return the new instance of the PinDialogFragment.
     */
    public static PinDialogFragment newInstance(@PinRequestCode int requestCode) {
        // Use this instead of the constructor so the request code is stored in the arguments;
        // onCreate's requireArguments() throws if they are absent.
        PinDialogFragment pinDialogFragment = new PinDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(REQUEST_CODE_KEY, requestCode);

        pinDialogFragment.setArguments(bundle);
        return pinDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = requireArguments().getInt(REQUEST_CODE_KEY);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the parent fragment can be the callback. A host activity that implements
        // PinDialogCallback does not pass this check, whatever the message says.
        if ((getParentFragment() instanceof PinDialogCallback)) {
            pinDialogCallback = (PinDialogCallback) getParentFragment();
        } else {
            throw new IllegalStateException("Activity does not implement PinDialogCallback");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Null root because the dialog builder supplies the parent.
        @SuppressLint("InflateParams") View pinView = requireActivity().getLayoutInflater().inflate(R.layout.pin_dialogfragment, null, false);

        pinEditText = pinView.findViewById(R.id.pin_dialog_edittext);
        // Caps input at PIN_LENGTH (4) characters but sets no minimum, so a shorter or empty PIN
        // can reach the callback.
        final InputFilter[] filters = new InputFilter[] { new InputFilter.LengthFilter(PIN_LENGTH) };
        pinEditText.setFilters(filters);
        pinEditText.requestFocus();
        // Stops the IME from switching to fullscreen extract mode, for example in landscape, so
        // the dialog's own field stays in view.
        pinEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);

        Dialog dialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getDialogTitle())
                .setView(pinView)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    // Only stores the result. The callback fires from onDismiss, which runs after
                    // this handler closes the dialog.
                    closeKeyboard = isSystemKeyboardVisible();
                    enteredDataHolder = new EnteredDataHolder(true, requestCode, pinEditText.getText().toString());
                })
                .setNegativeButton(android.R.string.cancel, (dialog12, which) -> {
                    closeKeyboard = isSystemKeyboardVisible();
                    // A cancelled dialog reports isPositive false and a null PIN.
                    enteredDataHolder = new EnteredDataHolder(false, requestCode, null);
                }).create();

        // Shows the keyboard only once the dialog is on screen.
        dialog.setOnShowListener(dialogInterface -> {
            SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), pinEditText);

            // In landscape, focus is requested again after REQUEST_FOCUS_INTERVAL (1000 ms).
            if (getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                pinEditText.postDelayed(() -> pinEditText.requestFocus(), REQUEST_FOCUS_INTERVAL);
            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Null when the dialog is dismissed without a button, such as by back or an outside touch;
        // the parent then gets no callback.
        if (enteredDataHolder != null) {
            pinDialogCallback.onPinDialogDismissed(
                    enteredDataHolder.isPositive,
                    enteredDataHolder.requestCode,
                    enteredDataHolder.enteredPin);
        }

        if (closeKeyboard || isSystemKeyboardVisible()) {
            SoftwareKeyboardManager.hideSoftwareKeyboard(getActivity());
        }
    }

    /**
     * Maps each request code to a title. The -1 default is reachable only for values outside
     * PinRequestCode.
     */
    private int getDialogTitle() {
        int titleId;

        switch (requestCode) {
            case REQUEST_NEW_PIN:
            case REQUEST_NEW_PIN_FOR_CHANGE:
                titleId = R.string.account_settings_lock_pin_first_time_title;
                break;
            case REQUEST_CONFIRM_PIN:
            case REQUEST_CONFIRM_PIN_AFTER_CHANGE:
                titleId = R.string.account_settings_lock_pin_confirm_title;
                break;
            case REQUEST_ENTER_PIN:
            case REQUEST_ENTER_PIN_FOR_DISABLE:
                titleId = R.string.account_settings_lock_pin_confirm_unlock_title;
                break;
            default:
                titleId = -1;
        }

        return titleId;
    }

    /**
     * Returns -1 if the resources cannot be read, for example when the fragment is not attached.
     * -1 never equals ORIENTATION_LANDSCAPE, so the delayed refocus is skipped.
     */
    private int getOrientation() {
        int orientation;
        try {
            orientation = getResources().getConfiguration().orientation;

        } catch (Exception e) {
            Timber.e(e);
            orientation = -1;
        }
        return orientation;
    }

    /**
     * Reports false when the field has no root insets yet, such as before it is attached to a
     * window.
     */
    private boolean isSystemKeyboardVisible() {
        final WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(pinEditText);
        if (rootWindowInsets == null) {
            return false;
        }
        return rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime());
    }

    /**
     * Defines callback interface for this class in order to communicate with its parent.
     */
    public interface PinDialogCallback {

        /**
         * Called when the pin dialog has been dismissed.
         *
         * @param isPositive If the user clicks on positive button it will be true,
         *                   false when he clicks on the negative button.
         * @param requestCode the request code the dialog was created with.
         * @param enteredPin entered PIN.
         */
        void onPinDialogDismissed(boolean isPositive, @PinRequestCode int requestCode, String enteredPin);
    }

    /**
     * Carries the button result from the click handler to onDismiss.
     */
    private static class EnteredDataHolder {

        boolean isPositive;
        int requestCode;
        String enteredPin;

        public EnteredDataHolder(boolean isPositive, int requestCode, String enteredPin) {
            this.isPositive = isPositive;
            this.requestCode = requestCode;
            this.enteredPin = enteredPin;
        }
    }
}
