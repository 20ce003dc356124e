/*
 * Holds the mail list's single dependency-injection component, built by init from the app context
 * and a host-supplied adapter; init must run before anything reads the component.
 */
package com.meltarix.portal.mail.maillist

import android.content.Context
import com.meltarix.portal.mail.maillist.di.DaggerMailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionComponent
import com.meltarix.portal.mail.maillist.di.MailListInjectionModule

object MailListModule {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, and only init can
     * assign it.
     */
    internal lateinit var mailListInjectionComponent: MailListInjectionComponent
        private set

    /** Whether init has run, so the component can be read. */
    internal val isInitialized: Boolean
        get() = ::mailListInjectionComponent.isInitialized

    /**
     * Each call builds a new component and replaces any earlier one.
     */
    fun init(appContext: Context, mailListModuleAdapter: MailListModuleAdapter) {
        mailListInjectionComponent = DaggerMailListInjectionComponent
            .builder()
            .mailListInjectionModule(
                MailListInjectionModule(appContext, mailListModuleAdapter)
            ).build()
    }
}
