/*
 * Dagger component built on MailListInjectionModule. Its two inject methods fill the injected
 * members of the view model factory and the spotlight overlay, and its singleton scope keeps one
 * MailListRepository.
 */
package com.meltarix.portal.mail.maillist.di

import com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory
import com.meltarix.portal.mail.maillist.view.spotlight.MailSpotLightOverlay
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [MailListInjectionModule::class])
interface MailListInjectionComponent {

    fun inject(mailListFragmentViewModelFactory: MailListFragmentViewModelFactory)

    fun inject(mailSpotLightOverlay: MailSpotLightOverlay)
}
