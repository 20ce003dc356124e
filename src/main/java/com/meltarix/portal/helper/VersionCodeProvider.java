package com.meltarix.portal.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Reads the version code of the installed app from the package manager.
 */
public class VersionCodeProvider {

    private final Context context;

    @Inject
    public VersionCodeProvider(Context context) {
        this.context = context;
    }

    /**
     * @return the version code, or 0 when the package info cannot be read.
     */
    public int provideVersionCode() {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return (int) PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Package info not found");
            return 0;
        }
    }
}
