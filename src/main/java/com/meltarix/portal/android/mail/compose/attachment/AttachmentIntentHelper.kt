package com.meltarix.portal.android.mail.compose.attachment

import javax.inject.Inject

/**
 * Injected into the compose screen for the intents that pick attachments.
 */
class AttachmentIntentHelper @Inject constructor()
