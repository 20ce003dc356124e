/*
 * Supplies the verification ViewModel with the four dependencies this factory holds, which lets
 * the ViewModel take constructor arguments that the default provider cannot pass.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager

internal class SecurityVerificationViewModelFactory(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor
) : ViewModelProvider.Factory {

    /**
     * Every call returns a SecurityVerificationViewModel whatever modelClass is requested, and the
     * cast to T is unchecked at runtime.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SecurityVerificationViewModel(
            moduleAdapter,
            tracker,
            securityNotificationManager,
            confirmationProcessMetadataResponseProcessor
        ) as T
}
