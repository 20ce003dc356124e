/*
 * Checks under Robolectric that a MailViewActivityResult set as an activity's result reads back
 * equal through getResultFromActivityResult, and that results not carrying one read back as null.
 */
package com.meltarix.portal.ui.maildetails

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.meltarix.portal.model.Folder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailViewActivityResultTest {

    @Test
    fun chosenCategoryComesBackFromTheActivityResult() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MailViewActivityResult(7L, Folder(12L, true)).putAsActivityResult(activity)

        val shadow = shadowOf(activity)
        // The result code and intent are taken from the shadow, because a plain Activity started
        // without a caller keeps its result and delivers it nowhere.
        val result = getResultFromActivityResult(shadow.resultCode, shadow.resultIntent)

        assertEquals(MailViewActivityResult(7L, Folder(12L, true)), result)
    }

    @Test
    fun otherResultsAreNotACategory() {
        assertNull(getResultFromActivityResult(Activity.RESULT_OK, Intent()))
        // With a null intent and some other code the result is also null, with no exception.
        assertNull(getResultFromActivityResult(6903, null))
    }
}
