/*
 * Keeps billing state in a private SharedPreferences file: when purchases were last queried, the
 * purchased SKU strings, which products are owned, and whether a newly added product still awaits
 * acknowledgement. addProduct raises the open-acknowledgement flag, which keeps needsUpdate true
 * until setAcknowledgementDone clears it. setUpdatedNow restarts the one-hour timer. Every write
 * uses apply, so later reads through this SharedPreferences see the change at once while the disk
 * write happens in the background.
 */
package com.meltarix.portal.billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class BillingUserInventory {
    private static final String PRODUCT_PREFIX = "product_";
    private static final String KEY_LAST_QUERY_TIME = "last_query_time";
    private static final String KEY_PURCHASED_SKU = "purchased_sku";
    private static final String KEY_ALL_PURCHASED_SKU = "all_purchased_sku";
    private static final String ACKNOWLEDGEMENT_OPEN = "acknowledgement_open";
    private static final String SETTING_NAME = "billing_user_inventory";

    /**
     * One hour in milliseconds, 3,600,000. After this much time has passed since setUpdatedNow,
     * the stored data counts as stale.
     */
    private static final long UPDATE_TIMEOUT = TimeUnit.MINUTES.toMillis(60L);

    private final SharedPreferences preferences;

    public BillingUserInventory(Context context) {
        this.preferences = context.getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
    }

    public boolean needsUpdate() {
        // With no stored query time the default 0 gives 0 + 3,600,000, far below the current
        // clock, so a fresh file always needs an update. Example: last query at T and now at
        // T+3,600,001 returns true.
        return preferences.getLong(KEY_LAST_QUERY_TIME, 0L) + UPDATE_TIMEOUT < System.currentTimeMillis()
                || preferences.getBoolean(ACKNOWLEDGEMENT_OPEN, false);
    }

    public void setUpdatedNow() {
        preferences.edit()
                .putLong(KEY_LAST_QUERY_TIME, System.currentTimeMillis())
                .apply();
    }

    public void setAcknowledgementDone() {
        preferences.edit()
                .putBoolean(ACKNOWLEDGEMENT_OPEN, false)
                .apply();
    }

    public void setPurchasedSku(String purchasedSku) {
        preferences.edit()
                .putString(KEY_PURCHASED_SKU, purchasedSku)
                .apply();
    }

    public void setAllPurchasedProductSku(String purchasedSku) {
        preferences.edit()
                .putString(KEY_ALL_PURCHASED_SKU, purchasedSku)
                .apply();
    }

    public String getAllPurchasedProductSku() {
        return preferences.getString(KEY_ALL_PURCHASED_SKU, "");
    }

    public String getPurchasedSku() {
        return preferences.getString(KEY_PURCHASED_SKU, "");
    }

    public boolean hasProduct(BillingProduct billingProduct) {
        // The key being present is all that marks ownership. The stored timestamp is not read
        // here.
        return preferences.contains(PRODUCT_PREFIX + billingProduct.getIdentifier());
    }

    public void addProduct(BillingProduct billingProduct) {
        // Skipping products already owned keeps their first timestamp and does not reopen
        // acknowledgement for them.
        if (!hasProduct(billingProduct)) {
            preferences.edit()
                    .putLong(PRODUCT_PREFIX + billingProduct.getIdentifier(), System.currentTimeMillis())
                    .putBoolean(ACKNOWLEDGEMENT_OPEN, true)
                    .apply();
        }
    }

    public void removeProduct(BillingProduct billingProduct) {
        preferences.edit()
                .remove(PRODUCT_PREFIX + billingProduct.getIdentifier())
                .apply();
    }

    public void removeAllProducts() {
        // clear removes every key in this file, including the query time, so needsUpdate returns
        // true afterwards.
        preferences.edit()
                .clear()
                .apply();
    }
}
