/*
 * Holds news screen state: the new-window flag is read once from the config block on the given
 * dispatcher, and each token request runs on the IO scheduler. Both results reach observers
 * through LiveData, and pending token work is disposed when the ViewModel is cleared.
 */
package com.meltarix.portal.news.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.manager.NewsConfigBlock
import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.webview.NewsHeaderProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NewsViewModel(
        private val newsAccessTokenProvider: NewsAccessTokenProvider,
        private val newsHeaderProvider: NewsHeaderProvider,
        private val newsConfigBlock: NewsConfigBlock,
        backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val accessTokenLiveData = MutableLiveData<AccessToken>()
    private val _allowNewWindows = MutableLiveData<Boolean>()
    val allowNewWindows: LiveData<Boolean> = _allowNewWindows

    init {
        // postValue is needed because this runs off the main thread; allowNewWindows stays empty
        // until the value arrives.
        viewModelScope.launch(backgroundDispatcher) {
            _allowNewWindows.postValue(newsConfigBlock.allowNewWindows())
        }
    }

    /**
     * Each call starts a new subscription, so repeated calls post one token each.
     */
    fun createAuthorizedRequest() {
        compositeDisposable.add(
                Observable
                        .fromCallable { newsAccessTokenProvider.requestAccessToken() }
                        .subscribeOn(Schedulers.io())
                        .subscribe({ token ->
                            accessTokenLiveData.postValue(AccessToken(token))
                        }, {
                            // Errors still post a token, wrapping an empty string, so observers
                            // always get a value.
                            accessTokenLiveData.postValue(AccessToken(""))
                        })
        )
    }

    fun provideAdditionalHeaders(deviceInfoCreator: DeviceInfoCreator): Map<String, String> {
        return newsHeaderProvider.provideAdditionHeaders(deviceInfoCreator)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
