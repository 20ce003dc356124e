package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * This class is responsible of loading and holding the data needed by the Help And Feedback screen.
 */
class HelpAndFeedbackViewModel(
        private val repository: FeedbackDataRepository,
        private val mailFeedbackBuilder: FeedbackBuilder,
        private val backgroundCoroutineDispatcher: CoroutineContext) : ViewModel() {

    val feedbackItemsLiveData = MutableLiveData<List<FeedbackRowInfo>>()

    val openComposeLiveData = MutableLiveData<Event<String>>()

    /**
     * If loading throws, the fallback rows are posted, so the screen still offers help links and
     * the feedback row.
     */
    private val unexpectedExceptionLoadFaqsHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        feedbackItemsLiveData.postValue(repository.getFallbackFeedbackItems())
    }

    fun loadFaqs() {
        viewModelScope.launch(backgroundCoroutineDispatcher + unexpectedExceptionLoadFaqsHandler) {
            val features = repository.getFeedbackItems()
            // postValue is used because this runs on the background dispatcher rather than the
            // main thread.
            feedbackItemsLiveData.postValue(features)
        }
    }

    fun startComposeFeedbackMail() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val result = mailFeedbackBuilder.getFeedbackText()
            // Wrapped in an Event, which the activity unwraps with getContentIfNotHandled before
            // opening compose.
            openComposeLiveData.postValue(Event(result))
        }
    }
}
