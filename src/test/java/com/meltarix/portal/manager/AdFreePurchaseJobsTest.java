/*
 * Checks that after sign-in the app records ownership of the ad-free product in its shared
 * preferences. The `AdFreeOwned` shadow replaces `PlayStoreBillingClient.queryPurchasesAsync`.
 * `instrumentedPackages` lets Robolectric shadow a class from that package. The test starts the
 * stub mail server, signs into the inbox and polls the `ad_free_iap_purchased` flag until it is
 * true. The server is stopped in `finally`, so it goes down even when polling fails.
 */
package com.meltarix.portal.manager;

import static com.meltarix.portal.AppDriver.signedInInbox;
import static com.meltarix.portal.AppDriver.startServer;
import static com.meltarix.portal.AppDriver.until;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.vending.billing.PlayStoreBillingClient;
import com.meltarix.portal.AppDriver;
import com.meltarix.portal.stubs.mailserver.MailServer;
import com.meltarix.portal.ui.HostActivity;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

/**
 * The ad-free check of the remote config asks the billing client for the user's purchases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.AuthenticatingAccountManager.class, AdFreePurchaseJobsTest.AdFreeOwned.class},
        instrumentedPackages = "com.android.vending.billing")
public class AdFreePurchaseJobsTest {

    @org.junit.Rule
    public final AppDriver.Ending ending = new AppDriver.Ending();

    /** This test's Play Store, where the user owns the ad-free product (the stand-in itself owns nothing). */
    @Implements(PlayStoreBillingClient.class)
    public static class AdFreeOwned {

        /**
         * Answers inside the call itself, before it returns, and ignores `skuType`, so a query of
         * any type gets the same single purchase.
         */
        @Implementation
        protected void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) throws JSONException {
            // An OK result with one purchase built from its JSON and an empty signature; its
            // `productId` "adfree" is what the app has to recognise.
            listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    Collections.singletonList(new Purchase("{\"productId\":\"adfree\",\"purchaseState\":1}", "")));
        }
    }

    @Test
    public void anOwnedAdFreePurchaseIsFoundWithTheConfig() throws Exception {
        MailServer server = startServer();
        try {
            HostActivity host = signedInInbox();
            // Must be the same preference file that the config code writes to, or the flag read
            // below never changes.
            SharedPreferences config = host.getSharedPreferences("ForceUpdateLibTools.AppSpecificConfig", Context.MODE_PRIVATE);
            // Reads false while the key is absent, so polling continues until the value is written
            // as true.
            until(() -> config.getBoolean("ad_free_iap_purchased", false));
        } finally {
            server.stop();
        }
    }
}
