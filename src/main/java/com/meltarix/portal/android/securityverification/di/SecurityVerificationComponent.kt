/*
 * Declares the graph's entry points: field injection into SecurityVerificationActivity, plus
 * accessors that hand the module adapter and the push subscriber to outside callers.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity

interface SecurityVerificationComponent {
    fun inject(activity: SecurityVerificationActivity)

    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter

    fun provideSecurityPushSubscriber(): SecurityPushSubscriber
}
