/*
 * Collects AppMessageDispatcher.messages in a coroutine started undispatched on the Unconfined
 * dispatcher, so collection is already running before anything is published and each message is
 * added as it is emitted. publishTemplatedError is expected to join the count, subject, operation,
 * cause and user-action strings into one ERROR text, while publish passes its category through
 * unchanged.
 */
package com.meltarix.portal.event.stream

import android.app.Application

import de.web.mobile.android.mail.R

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppMessageDispatcherTest {

    @Test
    fun failedOperationMessageNamesAmountOperationCauseAndUserAction() {
        val dispatcher = AppMessageDispatcher(RuntimeEnvironment.getApplication())
        val messages = mutableListOf<AppMessage>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            dispatcher.messages.collect { messages.add(it) }
        }

        dispatcher.publishTemplatedError(
            7L,
            AppMessageLocation.MAIL_LIST,
            ErrorAppMessageTemplate(
                1,
                R.plurals.operation_queue_subject_mail,
                R.plurals.operation_queue_operation_delete,
                R.string.operation_queue_network_error,
                R.string.operation_queue_user_action_retry_later
            )
        )
        dispatcher.publish(
            7L,
            AppMessageLocation.MAIL_LIST,
            AppMessageCategory.INFO,
            R.string.operation_queue_operation_partially_failed_info_message
        )
        // Cancelling after both publishes stops the collector, which would otherwise keep running
        // in GlobalScope after the test.
        collector.cancel()

        assertEquals(2, messages.size)
        // With a count of 1 the plurals resolve to their singular forms, giving one mail not
        // deleted, followed by the two fixed sentences.
        assertEquals(
            AppMessage(
                7L,
                AppMessageLocation.MAIL_LIST,
                AppMessageCategory.ERROR,
                "1 mail could not be deleted. There is no connection to the server. Please try again later."
            ),
            messages[0]
        )
        assertEquals(AppMessageCategory.INFO, messages[1].category)
    }
}
