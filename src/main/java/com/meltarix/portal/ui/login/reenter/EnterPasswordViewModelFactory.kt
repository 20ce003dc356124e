/*
 * Returns a new EnterPasswordViewModel on each create. The fields are filled from the application
 * component when the factory is constructed, and create passes them, together with the IO
 * dispatcher, into the view model.
 */
package com.meltarix.portal.ui.login.reenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.ChangePasswordCommandProvider
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * Builds the re-enter password view model from the app's graph; the password checks run on the
 * IO dispatcher.
 */
class EnterPasswordViewModelFactory : ViewModelProvider.Factory {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor

    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler

    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider

    @Inject
    lateinit var changePasswordCommandProvider: ChangePasswordCommandProvider

    @Inject
    lateinit var enterPasswordNotificationManager: EnterPasswordNotificationManager

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var crashManager: CrashManager

    /**
     * Injection runs in init, so the factory needs no constructor arguments, but the application
     * component must already be available when the factory is constructed.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The cast to T is unchecked because of erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every call returns an EnterPasswordViewModel whatever class
        // was asked for. The arguments follow the view model's constructor order, and the
        // dispatcher goes between the command provider and the notification manager.
        return EnterPasswordViewModel(
            preferences,
            authorizationCodeGrantHandler,
            mailRefresherProvider,
            changePasswordCommandProvider,
            Dispatchers.IO,
            enterPasswordNotificationManager,
            tracker,
            accountRemover,
            crashManager
        ) as T
    }
}
