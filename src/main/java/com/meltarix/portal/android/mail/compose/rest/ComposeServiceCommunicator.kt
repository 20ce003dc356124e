package com.meltarix.portal.android.mail.compose.rest

/**
 * The compose module's handle on the mail service of one account.
 */
interface ComposeServiceCommunicator
