/*
 * Dagger component over NetIdInjectionModule whose only job is filling NetIdActivity's injected
 * fields.
 */
package com.meltarix.portal.android.mail.netid.di

import com.meltarix.portal.android.mail.netid.ui.NetIdActivity
import dagger.Component

@Component(modules = [NetIdInjectionModule::class])
interface NetIdInjectionComponent {
    fun inject(netIdActivity: NetIdActivity)
}
