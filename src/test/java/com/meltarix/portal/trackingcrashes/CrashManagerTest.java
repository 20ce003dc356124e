/*
 * Checks that CrashManager's device identifier is non-empty and that a second CrashManager on the
 * same context returns the same value.
 */
package com.meltarix.portal.trackingcrashes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashManagerTest {

    @Test
    public void deviceIdentifierIsKeptForTheInstallation() {
        Context context = RuntimeEnvironment.getApplication();
        String first = new CrashManager(context).getDeviceIdentifier();

        assertFalse(first.isEmpty());
        // A new instance is built here, so the value cannot come from the first object's own
        // state.
        assertEquals(first, new CrashManager(context).getDeviceIdentifier());
    }

}
