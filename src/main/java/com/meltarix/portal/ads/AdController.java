package com.meltarix.portal.ads;

import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Inject;

/**
 * Decides whether ads are shown. The user is ad-free when the server switched ads off for one of
 * the accounts (PayMailManager).
 */
public class AdController {

    @Inject
    public AdController() {
    }

    public static boolean isAdfree() {
        return ComponentProvider.getApplicationComponent().getPayMailManager().isAdFreeCustomer();
    }

    public boolean shouldShowAds() {
        return !isAdfree();
    }
}
