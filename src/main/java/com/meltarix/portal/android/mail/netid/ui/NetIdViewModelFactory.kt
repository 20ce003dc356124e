/*
 * Supplies NetIdViewModel instances to ViewModelProvider, handing each one the seven collaborators
 * injected into this factory. create ignores modelClass and returns a new NetIdViewModel cast to
 * T, so the factory serves only that view model type.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder
import com.meltarix.portal.android.mail.netid.network.QueryParser
import com.meltarix.portal.android.mail.netid.network.api.NetIdNetworkExecutor
import com.meltarix.portal.android.mail.netid.timing.LoginTimer
import com.meltarix.portal.android.mail.tracking.Tracker
import dagger.Reusable

@Reusable
class NetIdViewModelFactory(
    private val moduleAdapter: NetIdModuleAdapter,
    private val textsProvider: NetIdTextsProvider,
    private val queryParser: QueryParser,
    private val followUriBuilder: FollowUriBuilder,
    private val netIdNetworkExecutor: NetIdNetworkExecutor,
    private val loginTimer: LoginTimer,
    private val tracker: Tracker
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Generic T is erased at runtime, so the cast cannot be checked here.
        @Suppress("UNCHECKED_CAST")
        return NetIdViewModel(
            moduleAdapter,
            textsProvider,
            queryParser,
            followUriBuilder,
            netIdNetworkExecutor,
            loginTimer,
            tracker
        ) as T
    }
}
