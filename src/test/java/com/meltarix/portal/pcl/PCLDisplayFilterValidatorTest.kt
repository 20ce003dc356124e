/*
 * Checks when the validator lets a card be shown, given the JSON filter text a message carries.
 * setUp builds the validator on a fresh application and onboarding preferences, then fixes the
 * current account and the location that every filter is compared with. Each test builds its
 * messages through message(), which sets the filter text and display counter, and asserts what
 * isDisplayable returns.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import android.app.Application
import android.content.Context
import com.meltarix.portal.MailApplication
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PCLDisplayFilterValidatorTest {

    private lateinit var validator: PCLDisplayFilterValidator

    @Before
    fun setUp() {
        validator = PCLDisplayFilterValidator(MailApplication(), onboardingWizardConfig())
        // Filters are matched against this account: "uuid-1" and one-inbox use pass, while another
        // uuid, a demand that one-inbox was not used, or a demand for cloud support fail.
        validator.setCurrentAccount(PclFilterValidatorAccount("uuid-1", emptySet(), false, true))
        // A "location" of "mail_list" matches this setting; "my_orders" does not.
        validator.setPclLocation(PclLocation.MAIL_LIST)
    }

    @Test
    fun cardWithoutFilterIsShown() {
        // A message with no filter at all has nothing to fail, so it is shown.
        assertTrue(validator.isDisplayable(PCLMessage("1", null, null)))
    }

    @Test
    fun filterMustMatchLocationAccountAndOneInboxUse() {
        // All three keys match here; each line below differs in a single key, and any single
        // mismatch hides the card.
        assertTrue(validator.isDisplayable(message("""{"location":"mail_list","accountUuid":"uuid-1","currentAccountHasUsedOneInbox":true}""")))
        assertFalse(validator.isDisplayable(message("""{"location":"my_orders"}""")))
        assertFalse(validator.isDisplayable(message("""{"accountUuid":"uuid-2"}""")))
        assertFalse(validator.isDisplayable(message("""{"currentAccountHasUsedOneInbox":false}""")))
    }

    @Test
    fun cardStopsAtItsMaximumDisplayCount() {
        // The card shows while the counter is below the maximum: 1 < 2 shows it, and 2 reaching 2
        // hides it.
        assertTrue(validator.isDisplayable(message("""{"maxDisplayCount":2}""", displayCounter = 1)))
        assertFalse(validator.isDisplayable(message("""{"maxDisplayCount":2}""", displayCounter = 2)))
    }

    @Test
    fun cloudConditionsAndUnreadableFiltersKeepTheCardHidden() {
        assertFalse(validator.isDisplayable(message("""{"currentAccountSupportsCloud":true}""")))
        assertFalse(validator.isDisplayable(message("""{"isAutoUploadEnabled":true}""")))
        // Text that does not parse as JSON hides the card rather than failing the call.
        assertFalse(validator.isDisplayable(message("not json")))
    }

    private fun message(filter: String, displayCounter: Int = 0) =
        PCLMessage("1", "https://example.org", null, displayCounter, filter)

    /**
     * The wrapper reads a private preferences file of the Robolectric application.
     */
    private fun onboardingWizardConfig(): OnboardingWizardConfigSharedPrefWrapper {
        val context = RuntimeEnvironment.getApplication()
        return OnboardingWizardConfigSharedPrefWrapper(context.getSharedPreferences("onboarding", Context.MODE_PRIVATE), context)
    }
}
