// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

/**
 * One quota of a cloud account, in bytes.
 */
public final class QuotaDefinition {

    private final long max;
    private final long used;

    public QuotaDefinition(long max, long used) {
        this.max = max;
        this.used = used;
    }

    public long getMax() {
        return max;
    }

    public long getRemaining() {
        return Math.max(0, max - used);
    }

    /** The used share, 0 to 100. */
    public int getRoundedPercentage() {
        return max > 0 ? Math.round(used * 100f / max) : 0;
    }
}
