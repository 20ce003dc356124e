/*
 * Tests the login view model's input checks against two fakes: a tracker that ignores every call,
 * and an adapter that counts automatic account setups and keeps the last credentials it got. The
 * unconfined dispatcher starts the view model's coroutines at once on the calling thread, so
 * LiveData values and the setup count can be read as soon as login returns. Blank fields must
 * report both errors and start no setup. An address with only a local part is rejected until the
 * brand flag is set; after that it is trimmed and handed to the setup.
 */
package com.meltarix.portal.android.mail.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.login.AccountBrand
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.view.LoginFragmentViewModel.EmailAddressError
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardRemoteConfig
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginFragmentViewModelTest {

    private val adapter = FakeAdapter()
    /**
     * Dispatchers.Unconfined is what lets the suspend call to createAutomaticAccountSetup finish
     * before login returns.
     */
    private val viewModel = LoginFragmentViewModel(NoTracker(), adapter, Dispatchers.Unconfined)

    @Test
    fun emptyFieldsAreReportedAndNothingIsSetUp() {
        // An address of only spaces is reported as MISSING rather than INVALID, and the empty
        // password raises the password flag.
        viewModel.login("  ", "")

        assertEquals(EmailAddressError.MISSING, viewModel.emailAddressInvalidLiveData.value)
        assertTrue(viewModel.passwordMissingLiveData.value!!)
        assertEquals(0, adapter.setupCalls)
    }

    @Test
    fun localPartIsValidOnlyForWebDe() {
        // With the brand flag off, "user" has no domain part and is INVALID; no setup starts,
        // which the count of 1 below confirms.
        viewModel.login("user", "secret")
        assertEquals(EmailAddressError.INVALID, viewModel.emailAddressInvalidLiveData.value)

        viewModel.setWebDeBrand(true)
        // The same local part with spaces around it now passes.
        viewModel.login(" user ", "secret")
        // A valid address sets the error LiveData to null.
        assertNull(viewModel.emailAddressInvalidLiveData.value)
        assertEquals(1, adapter.setupCalls)
        // The setup receives the name without its spaces and the password unchanged.
        assertEquals("user" to "secret", adapter.lastSetup)
    }

    /**
     * Every Tracker overload does nothing, so the view model can track freely without effect.
     */
    private class NoTracker : Tracker {
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection) = Unit
        override fun callTracker(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callTracker(trackingAccountInfo: TrackingAccountInfo, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection) = Unit
        override fun callAccountIndependentTracker(trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun callIndexPixel(context: Context) = Unit
        override fun submitPixel(accountId: Long, trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun submitPixel(trackerSection: HostTrackerSection, trackingString: String) = Unit
        override fun trackCustomUrl(url: String) = Unit
    }

    /**
     * Only createAutomaticAccountSetup has behaviour worth checking; every other member returns a
     * fixed value.
     */
    private class FakeAdapter : LoginModuleAdapter {
        var setupCalls = 0
        var lastSetup: Pair<String, String>? = null
        override val isScreenshotEnabled = true
        override val applicationId = "app"
        override val isForceUpdateRequired = false
        override fun useReachTracking() = false
        override suspend fun downloadCocosConfigs() = Unit
        override val isGermanUser = false
        override val isAddAccount = false
        /**
         * Counts each call and keeps the last username and password pair before returning a fixed
         * account uuid.
         */
        override suspend fun createAutomaticAccountSetup(username: String, password: String): String {
            setupCalls++
            lastSetup = username to password
            return "uuid"
        }
        override suspend fun startAuthCodeGrantFlow(uri: Uri?) = "uuid"
        override fun startAuthorizationCodeGrant(email: String?, currentAccountBrand: String?, activity: Activity) = Unit
        override fun mapAccountSetupException(exception: Exception) = exception
        override fun startLoginRedirect(email: String, brand: String, activity: Activity) = Unit
        override val registrationUri = ""
        override fun getLoginWizardSteps(accountUuid: String, loginWizardHostCallback: LoginWizardHostCallback) =
            emptyList<LoginWizardStep>()
        override val loginWizardRemoteConfig = LoginWizardRemoteConfig(false, 0, 0, 0)
        override fun accountListSize() = 0
        override fun getHostActivityIntent(accountUuid: String) = Intent()
        override fun accountBrand(accountUuid: String) = AccountBrand.UNKNOWN
        override fun getAccountId(accountUuid: String) = 1L
        override suspend fun synchronizeContacts(accountUuid: String) = Unit
        override suspend fun synchronizeCalendar(accountUuid: String) = Unit
        override suspend fun subscribeForNewsPush(accountUuid: String) = Unit
    }
}
