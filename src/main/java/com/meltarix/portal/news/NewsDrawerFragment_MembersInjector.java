/*
 * Fills NewsDrawerFragment's viewModelFactory field. An instance wraps a Provider of the factory.
 * injectMembers pulls one factory from that provider on each call and hands it to the static
 * injectViewModelFactory, which assigns the field. create builds the injector itself from a
 * provider.
 */
package com.meltarix.portal.news;

import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDrawerFragment_MembersInjector implements MembersInjector<NewsDrawerFragment> {
    private final Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider;

    public NewsDrawerFragment_MembersInjector(Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NewsDrawerFragment> create(
            Provider<NewsDrawerViewModelFactory> viewModelFactoryProvider) {
        return new NewsDrawerFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(NewsDrawerFragment instance) {
        // The factory is taken from the provider at injection time, not when the injector is
        // built.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(NewsDrawerFragment instance,
            NewsDrawerViewModelFactory viewModelFactory) {
        // The assignment compiles because a Kotlin lateinit property exposes its backing field
        // with the setter's visibility.
        instance.viewModelFactory = viewModelFactory;
    }
}
