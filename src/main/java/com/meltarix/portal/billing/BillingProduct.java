package com.meltarix.portal.billing;

/**
 * Products the user can own; the identifier names the product in the local inventory.
 */
public enum BillingProduct {
    ADFREE("adfree");

    private final String identifier;

    BillingProduct(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
