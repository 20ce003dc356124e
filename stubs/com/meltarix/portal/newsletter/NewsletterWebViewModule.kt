// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter

import android.content.Context

/**
 * The library's entry: keeps what the app hands it for the newsletter web view.
 */
object NewsletterWebViewModule {

    lateinit var appContext: Context
        private set

    lateinit var moduleAdapter: NewsletterWebViewModuleAdapter
        private set

    lateinit var lottieColorsProvider: LottieColorsProvider
        private set

    @JvmStatic
    fun init(
        context: Context,
        newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter,
        lottieColorsProvider: LottieColorsProvider
    ) {
        appContext = context.applicationContext
        moduleAdapter = newsletterWebViewModuleAdapter
        this.lottieColorsProvider = lottieColorsProvider
    }
}
