package com.meltarix.portal.core.restmail;

import android.content.SharedPreferences;

import com.meltarix.portal.network.responses.QuotaResponse;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds an account's send and mailbox quota. Any value that is not known stays NO_QUOTA, and every
 * derived value checks for it.
 */
public class MailAccountQuota {

    /**
     * Sentinel for an unknown or unlimited value. Being Long.MAX_VALUE, it drops out of Math.min
     * in singleMessageLimit().
     */
    static final long NO_QUOTA = Long.MAX_VALUE;

    private static final String QUOTA_JSON_SEND = "send";
    private static final String QUOTA_JSON_MAX_MAIL_SIZE_BYTES = "maxMailSizeBytes";
    private static final String QUOTA_JSON_MAIL_BOX = "mailBox";
    private static final String QUOTA_JSON_MAIL = "mail";
    private static final String QUOTA_JSON_CURRENT_MAIL_COUNT = "currentMailCount";
    private static final String QUOTA_JSON_MAX_MAIL_COUNT = "maxMailCount";
    private static final String QUOTA_JSON_SIZE = "size";
    private static final String QUOTA_JSON_CURRENT_SIZE_BYTES = "currentSizeBytes";
    private static final String QUOTA_JSON_MAX_SIZE_BYTES = "maxSizeBytes";

    private long maxMailSizeBytes = NO_QUOTA;
    private long currentMailCount = NO_QUOTA;
    private long maxMailCount = NO_QUOTA;
    private long currentSize = NO_QUOTA;
    private long maxSize = NO_QUOTA;

    /**
     * Creates the quota from a parsed quota response.
     * @param quota response data to use
     */
    public MailAccountQuota(final QuotaResponse quota) {
        maxMailSizeBytes = quota.getSend().getMaxMailSizeBytes();
        currentMailCount = quota.getMailBox().getMail().getCurrentMailCount();
        maxMailCount = quota.getMailBox().getMail().getMaxMailCount();
        currentSize = quota.getMailBox().getSize().getCurrentSizeBytes();
        maxSize = quota.getMailBox().getSize().getMaxSizeBytes();
    }

    /**
     * Creates a quota from preferences
     * @param accountId the account id for the quota
     * @param prefs where the quota have been stored
     */
    public MailAccountQuota(final String accountId, final SharedPreferences prefs) {
        // These keys must match the ones in writeQoutaToPreferences. A key that was never written
        // reads back as NO_QUOTA.
        maxMailSizeBytes = prefs.getLong(accountId + ".maxMailSizeBytes", NO_QUOTA);
        currentMailCount = prefs.getLong(accountId + ".currentMailCount", NO_QUOTA);
        maxMailCount = prefs.getLong(accountId + ".maxMailCount", NO_QUOTA);
        currentSize = prefs.getLong(accountId + ".currentSizeBytes", NO_QUOTA);
        maxSize = prefs.getLong(accountId + ".maxSizeBytes", NO_QUOTA);
    }

    /**
     * Create quota directly from JSON responses.
     * @param data JSON data of the QUOTA response.
     */
    public MailAccountQuota(final JSONObject data) {
        // If a key is missing, the values read before it keep their parsed numbers and the rest
        // stay NO_QUOTA, so the object can end up partly filled.
        try {
            JSONObject sendQuota = data.getJSONObject(QUOTA_JSON_SEND);
            maxMailSizeBytes = sendQuota.getLong(QUOTA_JSON_MAX_MAIL_SIZE_BYTES);

            JSONObject mailBoxQuota = data.getJSONObject(QUOTA_JSON_MAIL_BOX);
            JSONObject mailQuota = mailBoxQuota.getJSONObject(QUOTA_JSON_MAIL);
            currentMailCount = mailQuota.getLong(QUOTA_JSON_CURRENT_MAIL_COUNT);
            maxMailCount = mailQuota.getLong(QUOTA_JSON_MAX_MAIL_COUNT);
            JSONObject sizeQuota = mailBoxQuota.getJSONObject(QUOTA_JSON_SIZE);
            currentSize = sizeQuota.getLong(QUOTA_JSON_CURRENT_SIZE_BYTES);
            maxSize = sizeQuota.getLong(QUOTA_JSON_MAX_SIZE_BYTES);
        } catch (JSONException e) {
            Timber.e(e, "failed to get the mail account qouta from JSON");
        }
    }

    /**
     * Creates a new quota object with the given values
     * @param maxMailSizeBytes - the maximum size in bytes that can be attached or
     *                         transferred when sending mail
     * @param currentMailCount - the amount of mails the user has in his account
     * @param maxMailCount     - the maximum number of mail the user can have in the account
     * @param currentSize      - the current size this account is using
     * @param maxSize          - the maximum size this account can use
     */
    public MailAccountQuota(
        final long maxMailSizeBytes,
        final long currentMailCount,
        final long maxMailCount,
        final long currentSize,
        final long maxSize) {
        this.maxMailSizeBytes = maxMailSizeBytes;
        this.currentMailCount = currentMailCount;
        this.maxMailCount = maxMailCount;
        this.currentSize = currentSize;
        this.maxSize = maxSize;
    }

    /**
     * Write the quota values into preferences.
     *
     * @param accountId where to save the quota
     * @param prefs     the preferences where to store the quota
     */
    public void writeQoutaToPreferences(final String accountId, final SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        // Same keys as the preferences constructor. apply() updates the in-memory preferences at
        // once and writes to disk in the background.
        edit.putLong(accountId + ".maxMailSizeBytes", maxMailSizeBytes);
        edit.putLong(accountId + ".currentMailCount", currentMailCount);
        edit.putLong(accountId + ".maxMailCount", maxMailCount);
        edit.putLong(accountId + ".currentSizeBytes", currentSize);
        edit.putLong(accountId + ".maxSizeBytes", maxSize);
        edit.apply();
    }

    /**
     * Returns the max mail size in bytes.
     */
    public long getMaxMailSizeBytes() {
        return maxMailSizeBytes;
    }

    /**
     * Returns the current mail count.
     */
    public long getCurrentMailCount() {
        return currentMailCount;
    }

    /**
     * Returns the maximum allowed mail count.
     */
    public long getMaxMailCount() {
        return maxMailCount;
    }

    /**
     * Returns the current occupied mailbox space in bytes.
     */
    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * Returns the maximum allowed mailbox size in bytes.
     */
    public long getMaxSize() {
        return maxSize;
    }

    /**
     * @return How full the mail storage currently is, as a fraction of the maximum size.
     *          Returns null in case the current or maximum size is unknown.
     */
    public Float getMailStorageFullPercentage() {

        // Without this check, the sentinel would be divided as a real byte count. A maxSize of 0
        // is not caught here: the float division gives Infinity, or NaN when currentSize is also
        // 0.
        if (currentSize == NO_QUOTA || maxSize == NO_QUOTA) {
            return null;
        }

        // A fraction, not a percent. For example, 250 of 1000 bytes gives 0.25.
        return (float)(currentSize) / (float) maxSize;
    }

    /**
     * @return the percentage of how full the storage is, truncated to
     * 2 decimal places.
     * Returns null in case the current or maximum size is unknown.
     */
    public Float getMailStorageFullPercentageFormatted() {

        Float mailStorageFullPercentage = getMailStorageFullPercentage();

        if (mailStorageFullPercentage == null) {
            return null;
        }

        // Turns the fraction into a percent truncated toward zero at four decimals. For example,
        // 0.123456789 * 1e6 = 123456.789, cast to 123456, divided by 10000 gives 12.3456.
        Float result = ((int) (mailStorageFullPercentage * 1000000f)) / 10000f;
        return result;
    }

    /**
     * @return the free space in the mailbox in bytes.
     */
    public long getFreeSpace() {
        if (getCurrentSize() == NO_QUOTA || getMaxSize() == NO_QUOTA) {
            return NO_QUOTA;
        }

        long freeSpace = getMaxSize() - getCurrentSize();
        // Usage over the limit reports 0 rather than a negative number. For example, 1200 used of
        // 1000 gives 0.
        if (freeSpace <= 0) {
            freeSpace = 0;
        }
        return freeSpace;
    }

    /**
     * @return the maximum attachment size allowed to send in bytes.
     */
    public long singleMessageLimit() {
        // If both values are unknown, the result is NO_QUOTA. A full mailbox gives 0 even when the
        // send limit is larger.
        return Math.min(maxMailSizeBytes, getFreeSpace());
    }
}
