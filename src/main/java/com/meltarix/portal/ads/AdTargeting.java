/*
 * Carries, unchanged after construction, the request section, tag and category along with the
 * account's location, gender, age, opt-out, identifiers, brand, test group and which ad SDKs are
 * switched on. The constructor turns a missing gender or age into fixed defaults, so getGender
 * never returns null and hasAge shows whether an age was given. getCountryAndPostalCode joins the
 * two location strings into one value.
 */
package com.meltarix.portal.ads;

/**
 * Account and request values an ad request is targeted by.
 */
public class AdTargeting {

    public enum Gender {
        MALE, FEMALE, UNKNOWN
    }

    /**
     * Sentinel stored for a missing age. getAge returns -1 whenever hasAge is false.
     */
    private static final int NO_AGE = -1;

    private final String section;
    private final String tagId;
    private final String categoryType;
    private final String country;
    private final String postalCode;
    private final Gender gender;
    private final int age;
    private final int optOut;
    private final String hashedAccountId;
    private final String advertisingId;
    private final String accountBrand;
    private final String accountTestGroup;
    private final boolean googleSdkEnabled;
    private final boolean criteoSdkEnabled;

    public AdTargeting(String section, String tagId, String categoryType, String country, String postalCode,
                       Gender gender, Integer age, int optOut, String hashedAccountId, String advertisingId,
                       String accountBrand, String accountTestGroup, boolean googleSdkEnabled, boolean criteoSdkEnabled) {
        this.section = section;
        this.tagId = tagId;
        this.categoryType = categoryType;
        this.country = country;
        this.postalCode = postalCode;
        // A null gender becomes UNKNOWN.
        this.gender = gender == null ? Gender.UNKNOWN : gender;
        // age arrives as a nullable Integer, and null is stored as NO_AGE.
        this.age = age == null ? NO_AGE : age;
        this.optOut = optOut;
        this.hashedAccountId = hashedAccountId;
        this.advertisingId = advertisingId;
        this.accountBrand = accountBrand;
        this.accountTestGroup = accountTestGroup;
        this.googleSdkEnabled = googleSdkEnabled;
        this.criteoSdkEnabled = criteoSdkEnabled;
    }

    public String getSection() {
        return section;
    }

    public String getTagId() {
        return tagId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryAndPostalCode() {
        // Each null part becomes an empty string and no separator is added. Country "DE" with
        // postal code "10115" gives "DE10115", and country "DE" with a null postal code gives
        // "DE".
        return (country == null ? "" : country) + (postalCode == null ? "" : postalCode);
    }

    public Gender getGender() {
        return gender;
    }

    public boolean hasAge() {
        // False when the constructor received a null age, or an age of -1.
        return age != NO_AGE;
    }

    public int getAge() {
        return age;
    }

    public int getOptOut() {
        return optOut;
    }

    public String getHashedAccountId() {
        return hashedAccountId;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public String getAccountBrand() {
        return accountBrand;
    }

    public String getAccountTestGroup() {
        return accountTestGroup;
    }

    public boolean isGoogleSdkEnabled() {
        return googleSdkEnabled;
    }

    public boolean isCriteoSdkEnabled() {
        return criteoSdkEnabled;
    }
}
