/*
 * Checks, through a Robolectric application context, which content-provider authorities the
 * JSON-backed authority config reports for each account brand. The contacts authority is expected
 * for WEBDE and absent for MAILCOM and UNKNOWN.
 */
package com.meltarix.portal.authorities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.ContactsContract;

import com.meltarix.portal.android.mail.account.data.AccountBrand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonAuthorityConfigFactoryFactoryTest {

    private final JsonAuthorityConfigFactoryFactory factoryFactory =
            new JsonAuthorityConfigFactoryFactory(RuntimeEnvironment.getApplication());

    @Test
    public void brandWithContactSyncHasContactsAuthority() {
        assertTrue(factoryFactory.authorityConfigFactory(AccountBrand.WEBDE).hasAuthority(ContactsContract.AUTHORITY));
    }

    @Test
    public void brandWithoutEntriesHasNoAuthority() {
        assertFalse(factoryFactory.authorityConfigFactory(AccountBrand.MAILCOM).hasAuthority(ContactsContract.AUTHORITY));
        // UNKNOWN is checked alongside MAILCOM, so a brand without entries and a brand with no
        // config of its own must both answer false rather than throw.
        assertFalse(factoryFactory.authorityConfigFactory(AccountBrand.UNKNOWN).hasAuthority(ContactsContract.AUTHORITY));
    }
}
