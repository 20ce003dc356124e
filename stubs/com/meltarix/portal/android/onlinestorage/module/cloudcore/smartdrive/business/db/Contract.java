// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db;

public final class Contract {

    /** The quotas of a cloud account; the names are the keys of the user info's quotas. */
    public enum QUOTA_TYPES {
        CONTENT_SIZE
    }

    private Contract() {
    }
}
