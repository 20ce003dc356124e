package com.meltarix.portal.android.lib.requestflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meltarix.portal.android.lib.rest.PacExposer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileContextProviderTest {

    @Test
    public void contextValuesAndScopesAreReadFromOneObject() throws Exception {
        MobileContextProvider.MobileContextResponse response = MobileContextProvider.parse(
                "{\"mailServiceBaseUri\":\"rest/\",\"mailServiceAtHint\":\"mail\",\"payMail\":true,"
                        + "\"trackAndTraceV3IsActive\":false,\"scopes\":{\"mail\":\"mail_full_access\"}}");

        PacExposer context = response.getMobileContext();
        assertEquals("rest/", context.getMailServiceBaseUri());
        assertTrue(context.isPayMail());
        assertEquals("false", context.getTrackAndTraceV3IsActive());
        assertNull(context.getTracoUri());
        assertEquals("mail_full_access", response.getScopeResolver().resolveScope(context.getMailServiceAtHint()));
        assertNull(response.getScopeResolver().resolveScope("unknown"));
    }
}
