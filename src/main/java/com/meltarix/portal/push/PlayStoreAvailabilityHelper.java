package com.meltarix.portal.push;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.meltarix.portal.account.Preferences;

import javax.inject.Inject;

/**
 * Push needs Google Play services: tells whether they are usable and asks the user to fix them.
 */
public class PlayStoreAvailabilityHelper {

    private final Preferences preferences;
    private final Context context;

    @Inject
    public PlayStoreAvailabilityHelper(Preferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    public boolean isGooglePlayServiceAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Shows the system notification that asks to install or update Google Play services, only
     * when an account exists (nothing needs push before) and the problem can be fixed by the user.
     */
    public void showPlayStoreRequiredNotification() {
        if (preferences.getAvailableAccounts().isEmpty()) {
            return;
        }
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int result = availability.isGooglePlayServicesAvailable(context);
        if (result != ConnectionResult.SUCCESS && availability.isUserResolvableError(result)) {
            availability.showErrorNotification(context, result);
        }
    }
}
