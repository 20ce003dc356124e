package com.meltarix.portal.authentication.authenticator

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Hosts the app's account authenticator for the system's AccountManager.
 */
class AuthenticatorService : Service() {

    private val authenticator by lazy { Authenticator(this) }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder
}
