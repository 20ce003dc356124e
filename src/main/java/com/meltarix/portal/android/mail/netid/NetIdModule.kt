/*
 * Holds the NetId injection component, rebuilt by each init from the app context, an OkHttpClient
 * and the host's adapter; reading netIdComponent before init throws, as it is lateinit.
 */
package com.meltarix.portal.android.mail.netid

import android.content.Context
import com.meltarix.portal.android.mail.netid.di.DaggerNetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule
import okhttp3.OkHttpClient

object NetIdModule {

    lateinit var netIdComponent: NetIdInjectionComponent
        private set

    fun init(appContext: Context, okHttpClient: OkHttpClient, netIdModuleAdapter: NetIdModuleAdapter) {
        // Passes applicationContext, so the component never holds an activity given as appContext.
        netIdComponent = DaggerNetIdInjectionComponent
            .builder()
            .netIdInjectionModule(NetIdInjectionModule(appContext.applicationContext, okHttpClient, netIdModuleAdapter))
            .build()
    }
}
