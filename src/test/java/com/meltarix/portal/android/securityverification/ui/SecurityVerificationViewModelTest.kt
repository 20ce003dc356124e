/*
 * Unit tests for SecurityVerificationViewModel with every collaborator replaced by a fake.
 * FakeCommunicator returns fixed login metadata and answers the user's choice with a chosen HTTP
 * code. FakeAdapter supplies fixed account data, and NoTracker drops all tracking calls.
 * Dispatchers.Unconfined runs the view model's coroutines eagerly on the calling thread, so state
 * and errors can be asserted right after each call without waiting.
 */
package com.meltarix.portal.android.securityverification.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.data.TrackingAccountInfo
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.UserAnswer
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityVerificationViewModelTest {

    @Test
    fun confirmAnsweredWithHttpErrorShowsErrorNotSuccess() {
        // A 500 answer sends the confirm request down its error path.
        val viewModel = createViewModel(answerCode = 500)

        viewModel.confirmLogin()

        // The screen stays on the warning: the email comes from FakeAdapter, and the fake metadata
        // "T", null, "L" is expected to become "T, L", so the null field is left out.
        assertEquals(SecurityVerificationActionsState.WarningInfo("user@example.org", "T, L"), viewModel.state.value)
        // errorState keeps its emitted values in replayCache, so exactly one CONFIRM_LOGIN_ERROR
        // shows the failure was reported once.
        assertEquals(listOf(SecurityVerificationError.CONFIRM_LOGIN_ERROR), viewModel.errorState.replayCache)
    }

    @Test
    fun blockAnsweredWithSuccessShowsBlockedWithBrandName() {
        val viewModel = createViewModel(answerCode = 200)

        viewModel.blockLogin()

        // LoginBlocked carries the brand's display name; for the brand passed to init it is
        // expected to be "Mail".
        assertEquals(SecurityVerificationActionsState.LoginBlocked("Mail"), viewModel.state.value)
        // An empty replay cache shows a successful answer emits no error.
        assertEquals(emptyList<SecurityVerificationError>(), viewModel.errorState.replayCache)
    }

    @Test
    fun closingTheConfirmedScreenKeepsItConfirmed() {
        val viewModel = createViewModel(answerCode = 200)
        viewModel.confirmLogin()

        // The activity is only built, not created, and FakeAdapter.goToMainActivity does nothing,
        // so only the view model's own state change is observed.
        viewModel.goToInbox(Robolectric.buildActivity(Activity::class.java).get())

        // Leaving for the inbox must not reset the state from LoginConfirmed.
        assertEquals(SecurityVerificationActionsState.LoginConfirmed, viewModel.state.value)
    }

    /**
     * Builds the view model with fakes and runs init, which fetches the metadata, so each test
     * starts from the warning state.
     */
    private fun createViewModel(answerCode: Int): SecurityVerificationViewModel {
        val context = RuntimeEnvironment.getApplication()
        val adapter = FakeAdapter(FakeCommunicator(answerCode))
        val viewModel = SecurityVerificationViewModel(
            adapter,
            NoTracker,
            SecurityNotificationManager(context, adapter, NoTracker),
            ConfirmationProcessMetadataResponseProcessor(),
            Dispatchers.Unconfined
        )
        // A GMX.net account (AccountBrand 5).
        viewModel.init("uuid-1", "confirmation-1", 5)
        return viewModel
    }

    /**
     * Metadata requests always succeed with the same response. Retrofit's Response.error rejects
     * codes below 400, so answerCode must be 200 or at least 400.
     */
    private class FakeCommunicator(private val answerCode: Int) : SecurityVerificationCommunicator {
        override suspend fun requestConfirmationMetadata(confirmationUuid: String) =
            Response.success(ConfirmationProcessMetadataResponse(true, "T", null, "L"))

        override suspend fun sendUserAnswer(confirmationUuid: String, userAnswer: UserAnswer): Response<Any> =
            if (answerCode == 200) Response.success(Any()) else Response.error(answerCode, "".toResponseBody())
    }

    /**
     * Every account query returns a fixed value whatever uuid is given, and each uuid gets the
     * same communicator. The constant email feeds the WarningInfo state the tests expect.
     */
    private class FakeAdapter(private val communicator: SecurityVerificationCommunicator) : SecurityVerificationModuleAdapter {
        override fun getNotificationIconDrawableId() = 0
        override fun goToMainActivity(activity: Activity) = Unit
        override fun getEmailFromUuid(accountUuid: String) = "user@example.org"
        override suspend fun getChangePasswordUrl(accountUuid: String, confirmationId: String) = ""
        override fun isFcmTokenAvailable() = true
        override suspend fun subscribeSecurityPushes(accountUuid: String) = true
        override suspend fun unsubscribeSecurityPushes(accountUuid: String) = true
        override fun isUuidValid(accountUuid: String) = true
        override fun getAccountNumber(accountUuid: String) = 1
        override fun getAccountBrand(accountUuid: String) = 5
        override fun getNotificationChannelGroupIdForAccount(accountUuid: String) = ""
        override fun getSecurityVerificationNetworkCommunicator(accountUuid: String) = communicator
        override fun getAccountId(accountUuid: String) = 1L
    }

    /**
     * Tracking is not under test, so every overload does nothing and returns Unit.
     */
    private object NoTracker : Tracker {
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
}
