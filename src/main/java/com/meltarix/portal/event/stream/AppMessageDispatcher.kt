package com.meltarix.portal.event.stream

import android.content.Context

import androidx.annotation.StringRes

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import javax.inject.Inject

/**
 * Hands messages of background work (the operation queue) to the screen named by their location.
 * Publishing never blocks; a message nobody collects is dropped.
 */
class AppMessageDispatcher @Inject constructor(private val context: Context) {

    private val messageFlow = MutableSharedFlow<AppMessage>(extraBufferCapacity = 16)

    val messages: SharedFlow<AppMessage> = messageFlow.asSharedFlow()

    fun publish(accountId: Long, location: AppMessageLocation, category: AppMessageCategory, @StringRes textResId: Int) {
        messageFlow.tryEmit(AppMessage(accountId, location, category, context.getString(textResId)))
    }

    /**
     * For example "3 mails could not be moved. The server could not carry this out. Please try
     * again later."
     */
    fun publishTemplatedError(accountId: Long, location: AppMessageLocation, template: ErrorAppMessageTemplate) {
        val resources = context.resources
        val amount = template.amountElements
        val text = listOf(
            resources.getQuantityString(template.subjectTextResId, amount, amount) + " " +
                resources.getQuantityString(template.operationTextResId, amount) + ".",
            context.getString(template.errorDescResId),
            context.getString(template.errorUserActionResId)
        ).joinToString(" ")
        messageFlow.tryEmit(AppMessage(accountId, location, AppMessageCategory.ERROR, text))
    }
}
