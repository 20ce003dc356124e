package com.meltarix.portal.debug;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.PermissionPlayOutMode;

import de.web.mobile.android.mail.R;

import io.palaima.debugdrawer.base.DebugModule;

import timber.log.Timber;

/**
 * Debug drawer module to control advertisement.
 */
public class AdvertisementModule implements DebugModule {

    /** debug preference name */
    public static final String ADVERTISEMENT_DEBUG_PREFERENCES = "debug.advertisement";

    /**
     * Key of the  {@link #ADVERTISEMENT_DEBUG_PREFERENCES} preference
     * which stores the debug configured time out for the Inbox Ad Validation.
     */
    public static final String IBA_DEBUG_TIMEOUT_DEBUG = "iba_debug_timeout";

    /**
     * Key of the  {@link #ADVERTISEMENT_DEBUG_PREFERENCES} preference
     * which stores the information if the Advertisement should bypass the timeout
     * to show the next Ad.
     */
    public static final String PPP_DEBUG_TIMEOUT_BYPASS = "ppp_debug_timeout_bypass";

    /**
     * Key of the {@link #ADVERTISEMENT_DEBUG_PREFERENCES} preference
     * which stores the information which PPP Mode should be forced for the permission check.
     */
    public static final String PPP_DEBUG_MODE = "ppp_debug_mode";

    /**
     * Key of the {@link #ADVERTISEMENT_DEBUG_PREFERENCES} preference
     * which stores the information if a specific layer should be forced and overwritten
     * in the permission check.
     */
    public static final String PPP_DEBUG_FORCED_LAYER_OVERRIDE = "ppp_debug_forced_override";

    /**
     * Key of the  {@link #ADVERTISEMENT_DEBUG_PREFERENCES} preference
     * which stores the debug fake interstitial add .
     */
    public static final String DEBUG_INTERSTITIAL_AD = "debug_interstitial_ad";


    /**
     * Spinner positions index into this array, and the restored selection uses ordinal(). Both
     * depend on the array being exactly values(), so filtering or reordering it would select the
     * wrong mode.
     */
    private final PermissionPlayOutMode[] pppModeItems = PermissionPlayOutMode.values();
    private final SharedPreferences preferences;
    private final ArrayAdapter<PermissionPlayOutMode> pppModeAdapter;
    private final AdvertisementConfigBlock advertisementConfigBlock;

    private EditText ibaTimeoutEditText;
    private EditText pppForcedLayerEditText;

    /**
     * Constructor.
     *
     * @param context                  context used to open the debug preferences
     * @param advertisementConfigBlock provides the current inbox ad timeout
     */
    public AdvertisementModule(Context context, AdvertisementConfigBlock advertisementConfigBlock) {
        // All keys of this module are stored in this one private preferences file.
        this.preferences = context.getSharedPreferences(ADVERTISEMENT_DEBUG_PREFERENCES, Context.MODE_PRIVATE);
        this.pppModeAdapter = new ArrayAdapter<>(
                context,
                android.R.layout.simple_spinner_item,
                pppModeItems);
        this.pppModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.advertisementConfigBlock = advertisementConfigBlock;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.advertisment_debug_module, container, false);

        this.ibaTimeoutEditText = root.findViewById(R.id.debug_iba_timeout);
        // Filled from the config block, not from the stored IBA_DEBUG_TIMEOUT_DEBUG value.
        // storeSettings writes whatever the field holds on stop or close, so reopening shows the
        // config value again.
        this.ibaTimeoutEditText.setText(String.valueOf(this.advertisementConfigBlock.getInboxAdTimeout()));

        this.pppForcedLayerEditText = root.findViewById(R.id.ppp_forced_layer);


        // Must run after pppForcedLayerEditText is assigned, because initPPPDebugSettings writes
        // into it.
        this.initPPPDebugSettings(root);
        this.initDebugInterstitialAdCheckBox(root);

        return root;
    }

    private void initPPPDebugSettings(View root) {
        Spinner debugSpinner = root.findViewById(R.id.debug_ppp_mode);

        debugSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the enum's toString() form, so parseValue has to accept that same form
                // when reading it back.
                preferences.edit().
                        putString(PPP_DEBUG_MODE, pppModeItems[position].toString()).
                        apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        debugSpinner.setAdapter(this.pppModeAdapter);
        // Whatever parseValue returns for a missing key sets the initial mode. It must not be
        // null, or ordinal() throws. The listener is set first, so this selection may fire
        // onItemSelected and write the restored mode back.
        debugSpinner.setSelection(PermissionPlayOutMode.parseValue(this.preferences.getString(PPP_DEBUG_MODE, "")).ordinal());

        CheckBox checkboxTimeoutBypass = root.findViewById(R.id.bypass_ppp_timeout);
        checkboxTimeoutBypass.setChecked(this.preferences.getBoolean(PPP_DEBUG_TIMEOUT_BYPASS, false));
        checkboxTimeoutBypass.setOnCheckedChangeListener((buttonView, isChecked) ->
                preferences.edit().putBoolean(PPP_DEBUG_TIMEOUT_BYPASS, isChecked).apply()
        );

        // Only restored here. Edits are saved by storeSettings on stop or close, not as the user
        // types.
        this.pppForcedLayerEditText.setText(this.preferences.getString(PPP_DEBUG_FORCED_LAYER_OVERRIDE, ""));
    }

    private void initDebugInterstitialAdCheckBox(View root) {
        CheckBox checkboxInterstitialAd = root.findViewById(R.id.debug_interstitial_ad);
        checkboxInterstitialAd.setChecked(this.preferences.getBoolean(DEBUG_INTERSTITIAL_AD, false));
        checkboxInterstitialAd.setOnCheckedChangeListener((buttonView, isChecked) ->
                preferences.edit().putBoolean(DEBUG_INTERSTITIAL_AD, isChecked).apply()
        );
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        this.storeSettings();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onClosed() {
        this.storeSettings();
    }

    @Override
    public void onOpened() {

    }

    /**
     * Runs on both onStop and onClosed. An empty, non-numeric or out-of-range timeout such as
     * "abc" shows a toast and skips only the timeout; the forced layer is still saved.
     */
    private void storeSettings() {
        try {
            final long mailSettingsTime = Long.parseLong(this.ibaTimeoutEditText.getText().toString());

            this.preferences.edit()
                    .putLong(IBA_DEBUG_TIMEOUT_DEBUG, mailSettingsTime)
                    .apply();
        } catch (Exception e) {
            Timber.d(e, "couldnt save timeout");
            Toast.makeText(this.ibaTimeoutEditText.getContext().getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

        this.preferences.edit()
                .putString(PPP_DEBUG_FORCED_LAYER_OVERRIDE, this.pppForcedLayerEditText.getText().toString())
                .apply();
    }

    /**
     * apply() updates the in-memory preferences at once, so this sees a checkbox change
     * immediately.
     */
    public boolean isDebugInterstitialToggleOn() {
        return this.preferences.getBoolean(AdvertisementModule.DEBUG_INTERSTITIAL_AD, false);
    }
}
