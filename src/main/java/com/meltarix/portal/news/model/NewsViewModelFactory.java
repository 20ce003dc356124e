/*
 * Builds the news view model for the lifecycle ViewModelProvider. Each new NewsViewModel gets the
 * token provider, header provider, news configuration and background dispatcher that this factory
 * was constructed with.
 */
package com.meltarix.portal.news.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public class NewsViewModelFactory implements ViewModelProvider.Factory {

    private final NewsAccessTokenProvider newsAccessTokenProvider;
    private final NewsHeaderProvider newsHeaderProvider;
    private final NewsConfigBlock newsConfigBlock;
    private final CoroutineDispatcher backgroundDispatcher;

    public NewsViewModelFactory(NewsAccessTokenProvider newsAccessTokenProvider, NewsHeaderProvider newsHeaderProvider, NewsConfigBlock newsConfigBlock, CoroutineDispatcher backgroundDispatcher) {
        this.newsAccessTokenProvider = newsAccessTokenProvider;
        this.newsHeaderProvider = newsHeaderProvider;
        this.newsConfigBlock = newsConfigBlock;
        this.backgroundDispatcher = backgroundDispatcher;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes when the requested class is NewsViewModel or one of its supertypes, such as
        // ViewModel itself. Asking for any unrelated view model class throws instead of returning
        // a wrong type.
        if (!modelClass.isAssignableFrom(NewsViewModel.class)) {
            throw new IllegalArgumentException("Only NewsViewModel can be created by this factory");
        }
        // Each call creates a new view model. The cast is unchecked, but it holds because of the
        // check above.
        return (T) new NewsViewModel(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlock, backgroundDispatcher);
    }
}
