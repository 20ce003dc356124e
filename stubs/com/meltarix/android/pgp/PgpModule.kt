// Stand-in for the PGP library (com.meltarix.android.pgp), which no registry serves: only what the app calls.
package com.meltarix.android.pgp

import android.content.Context

/**
 * The PGP library's entry: keeps the app context and the app's plugin for the library's parts.
 */
object PgpModule {

    lateinit var appContext: Context
        private set

    lateinit var plugin: PgpModulePlugin
        private set

    @JvmStatic
    fun init(context: Context, pgpModulePlugin: PgpModulePlugin) {
        appContext = context.applicationContext
        plugin = pgpModulePlugin
    }
}
