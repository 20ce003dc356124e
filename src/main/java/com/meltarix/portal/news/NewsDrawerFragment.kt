/*
 * Shows the news drawer as Compose content inside a fragment. The view model comes from an
 * injected factory and supplies the categories and the current account. A chosen category's
 * relative URL goes to the host activity's current NewsFragment, and then the host closes the
 * drawer. Injection in onCreate must come before anything reads the view model.
 */
package com.meltarix.portal.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModel
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory
import com.meltarix.portal.news.navdrawer.NewsNavigationDrawer

import javax.inject.Inject

/**
 * The news module's drawer: a section chosen in it opens on the news screen.
 */
class NewsDrawerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: NewsDrawerViewModelFactory

    /**
     * Built on first access with the injected factory; touching it before injection fails, as the
     * lateinit factory is still unset.
     */
    private val viewModel: NewsDrawerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the factory is set before any creation step can
        // reach the lazily built view model.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // Ties the composition to the view's lifecycle owner, so it is disposed with the
            // fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ExtendedNavDrawerTheme {
                    // collectAsState recomposes the drawer whenever the current account changes.
                    val currentAccount by viewModel.currentAccount.collectAsState()
                    NewsNavigationDrawer(viewModel.newsCategories, currentAccount, ::onCategorySelected)
                }
            }
        }

    private fun onCategorySelected(relativeUrl: String) {
        // Outside a host activity nothing happens. If the main fragment is not a NewsFragment, the
        // choice is dropped, but the drawer still closes.
        val hostActivityApi = activity as? HostActivityApi ?: return
        (hostActivityApi.currentMainFragment as? NewsFragment)?.newsDrawerClickedForCategory(relativeUrl)
        hostActivityApi.closeDrawer()
    }

    companion object {
        /**
         * Lets Java callers write NewsDrawerFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = NewsDrawerFragment()
    }
}
