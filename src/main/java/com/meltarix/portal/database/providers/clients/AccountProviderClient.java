package com.meltarix.portal.database.providers.clients;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Reads the account settings that older versions of the app kept in their account provider,
 * so they can be carried over into the accounts of today. Without that provider on the device
 * every lookup finds nothing.
 */
public class AccountProviderClient {

    private static final String COLUMN_UUID = "uuid";
    private static final String COLUMN_PGP_SYNC_ENABLED = "pgpSyncEnabled";

    private final ContentResolver contentResolver;
    private final Uri accountUri;

    public AccountProviderClient(Context context) {
        this.contentResolver = context.getContentResolver();
        this.accountUri = Uri.parse("content://" + context.getPackageName() + ".accountprovider/accounts");
    }

    /**
     * @return the stored PGP sync setting of the account, or null when none is stored.
     */
    @Nullable
    public Boolean isPgpSyncEnabled(String accountUuid) {
        try (Cursor cursor = contentResolver.query(accountUri, new String[]{COLUMN_PGP_SYNC_ENABLED},
                COLUMN_UUID + " = ?", new String[]{accountUuid}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getInt(0) != 0;
        } catch (RuntimeException e) {
            Timber.w(e, "Account provider not readable");
            return null;
        }
    }
}
