/*
 * Persists a document with a login-wizard block and reads back its four values. It then persists
 * one without the block: the reminder turns off, and the wizard timeout and maximum show count
 * return to the `LoginWizardJson` defaults.
 */
package com.meltarix.portal.manager

import android.app.Application
import android.content.Context
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.LoginWizardJson
import dagger.Lazy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWizardConfigBlockTest {

    @Test
    fun keepsTheBlockAndFallsBackToDefaultsWithoutIt() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("login-wizard-test", Context.MODE_PRIVATE)
        // The `Lazy` returns the same preference file each time, so both persists and every read
        // use one store.
        val block = LoginWizardConfigBlock(Lazy { preferences })

        // Positional values, mapped by the assertions below: true to `isReminderEnabled`, 1,000 to
        // `wizardShownTimeout`, 2,000 to `reminderShownTimeout` and 5 to `wizardMaxShowCount`.
        block.persist(ConfigDocument(loginWizard = LoginWizardJson(true, 1_000L, 2_000L, 5)))
        assertTrue(block.isReminderEnabled)
        assertEquals(1_000L, block.wizardShownTimeout)
        assertEquals(2_000L, block.reminderShownTimeout)
        assertEquals(5, block.wizardMaxShowCount)

        // Without a login-wizard block, nothing from the first persist survives in the checked
        // getters.
        block.persist(ConfigDocument())
        assertFalse(block.isReminderEnabled)
        assertEquals(LoginWizardJson.DEFAULT_WIZARD_SHOWN_TIMEOUT, block.wizardShownTimeout)
        assertEquals(LoginWizardJson.DEFAULT_WIZARD_MAX_SHOW_COUNT, block.wizardMaxShowCount)
    }
}
