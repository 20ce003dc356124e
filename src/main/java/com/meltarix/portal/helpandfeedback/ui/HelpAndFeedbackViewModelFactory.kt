/*
 * Builds the help-and-feedback view model for a ViewModelProvider. It passes in the repository and
 * builder given to the factory and uses the IO dispatcher for background work.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder

import kotlinx.coroutines.Dispatchers

class HelpAndFeedbackViewModelFactory(
    private val feedbackDataRepository: FeedbackDataRepository,
    private val feedbackBuilder: FeedbackBuilder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HelpAndFeedbackViewModel or any supertype of it, such as
        // ViewModel itself. Any other class throws before anything is constructed.
        if (!modelClass.isAssignableFrom(HelpAndFeedbackViewModel::class.java)) {
            throw IllegalArgumentException("Only HelpAndFeedbackViewModel can be created by this factory")
        }
        // The cast cannot fail, because the check above guarantees T is the view model or a
        // supertype of it.
        @Suppress("UNCHECKED_CAST")
        return HelpAndFeedbackViewModel(feedbackDataRepository, feedbackBuilder, Dispatchers.IO) as T
    }
}
