package com.meltarix.portal.android.mail.compose.util

import javax.inject.Inject

/**
 * Injected into the compose screen for the Android permissions it asks for.
 */
class ComposeAndroidPermissions @Inject constructor()
