/*
 * Checks that ConnectivityManagerWrapper reads the system connectivity service on each call. The
 * same wrapper first reports a connection, and after the shadowed manager's active network is
 * cleared it reports none, along with the fallback value each network accessor then returns.
 */
package com.meltarix.portal.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityManagerWrapperTest {

    @Test
    public void reportsTheActiveNetworkAndItsAbsence() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManagerWrapper wrapper = new ConnectivityManagerWrapper(context);
        // Under Robolectric's default shadow an active network is present, so a new wrapper starts
        // out connected.
        assertTrue(wrapper.isConnectedToInternet());

        ConnectivityManager connectivityManager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info on the shadow makes the device offline. The same
        // wrapper then reporting false shows it keeps no cached answer.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        assertFalse(wrapper.isConnectedToInternet());
        // With no network the three accessors fall back in different ways: an empty type name, a
        // null subtype name and TelephonyManager.NETWORK_TYPE_UNKNOWN as the type.
        assertEquals("", wrapper.getActiveNetworkTypeName());
        assertNull(wrapper.getActiveNetworkSubtypeName());
        assertEquals(TelephonyManager.NETWORK_TYPE_UNKNOWN, wrapper.getActiveNetworkType());
    }
}
