/*
 * Robolectric checks that the app's packaged resources and manifest entries resolve, without
 * running the app's own startup code. A failed lookup either fails an assertion or throws, and the
 * thrown exception also fails the test.
 */
package com.meltarix.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.web.mobile.android.mail.R;

/**
 * A plain Application replaces the manifest's application class, so only resources and manifest
 * data are exercised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void appResourcesAndPinnedDrawableIdsResolve() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("Mail", resources.getString(R.string.app_name));
        // The library's R$drawable ids must map back to these entry names, so the ids compiled
        // into the library point at the intended drawables.
        assertEquals("popup_hint_peak",
                resources.getResourceEntryName(com.meltarix.android.pcl.R$drawable.popup_hint_peak));
        assertEquals("abc_btn_check_material",
                resources.getResourceEntryName(com.meltarix.android.pcl.R$drawable.abc_btn_check_material));
    }

    /** On a device the app reaches its servers, notifies, reads and sets an account's sync switches and runs its scheduled work (after a reboot too) only with these. */
    @Test
    public void theManifestAsksForTheNetworkAndNotificationsAndHoldsWorkManagersJobServiceAndRescheduleReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // Without GET_PERMISSIONS the package info carries no requested permissions.
        String[] asked = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // containsAll lets the manifest ask for more permissions than these five.
        assertTrue(java.util.Arrays.asList(asked).containsAll(java.util.List.of(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_SYNC_SETTINGS, Manifest.permission.WRITE_SYNC_SETTINGS)));
        // No assertion is needed: an undeclared service makes this call throw
        // NameNotFoundException.
        packages.getServiceInfo(new ComponentName(app, androidx.work.impl.background.systemjob.SystemJobService.class), 0);
        // MATCH_DISABLED_COMPONENTS lets the receiver be found even when it is declared disabled.
        packages.getReceiverInfo(new ComponentName(app, androidx.work.impl.background.systemalarm.RescheduleReceiver.class),
                PackageManager.MATCH_DISABLED_COMPONENTS);
    }
}
