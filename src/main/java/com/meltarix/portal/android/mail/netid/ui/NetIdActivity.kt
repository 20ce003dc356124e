/*
 * Entry screen of the netID flow. In onCreate it injects itself from NetIdModule's component,
 * hands the intent's data URI to NetIdViewModel and renders NetIdScreen from the view model's
 * state. While the activity is at least STARTED, two coroutines run. One turns Redirect side
 * effects into a view intent for the redirect URI. The other watches the state for a shared login
 * URL, opens that URL in a custom tab and closes. Injection has to come before anything reads
 * viewModel.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.netid.NetIdModule
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Opened with a netID authorization request as its data; hands the outcome to the request's
 * redirect URI and closes.
 */
class NetIdActivity : ComponentActivity() {

    @Inject
    lateinit var netIdViewModelFactory: NetIdViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private val viewModel: NetIdViewModel by viewModels { netIdViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before viewModel is first read. The viewModels delegate calls
        // netIdViewModelFactory, a lateinit field that throws if it is still unset.
        NetIdModule.netIdComponent.inject(this)

        val requestUri = intent.data
        // With no request URI there is nothing to answer, so the activity closes without a view
        // model or UI.
        if (requestUri == null) {
            finish()
            return
        }
        // The view model survives recreation and ignores a second init, so calling this on every
        // onCreate does not restart the flow.
        viewModel.init(requestUri)

        lifecycleScope.launch {
            // Collection stops below STARTED and resumes on return. Side effects sent in the
            // meantime wait in the view model's buffered channel.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.sideEffects.collect(::onSideEffect) }
                launch {
                    viewModel.state.collect { state ->
                        val sharedLoginUrl = (state as? NetIdState.LoadingScreenState)?.sharedLoginUrl
                        // Only the hard-login branch of the view model fills sharedLoginUrl. The
                        // broker's page then takes over in a custom tab, and this activity closes.
                        if (sharedLoginUrl != null) {
                            customTabsLauncher.launch(sharedLoginUrl, this@NetIdActivity)
                            finish()
                        }
                    }
                }
            }
        }

        setContent {
            // Every new state value recomposes the screen. The initial null shows the spinner.
            val state by viewModel.state.collectAsState()
            LooksTheme {
                NetIdScreen(state = state, onAccountSelected = viewModel::onAccountSelected)
            }
        }
    }

    private fun onSideEffect(sideEffect: NetIdSideEffect) {
        when (sideEffect) {
            is Redirect -> {
                // A request without a redirect URI has nowhere to go back to.
                if (sideEffect.redirectUri.isNotEmpty()) {
                    try {
                        // Any app that handles this URI receives the outcome. If no app can handle
                        // it, the failure is only logged.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(sideEffect.redirectUri)))
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No app for the netID redirect")
                    }
                }
                // The activity closes after every Redirect, including one with an empty URI.
                finish()
            }
        }
    }
}
