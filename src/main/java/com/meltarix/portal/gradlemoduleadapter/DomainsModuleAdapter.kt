package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.emig.EmigDomainsModuleAdapter
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * The app's side of the EMiG domains module. The module asks nothing of it yet, so it keeps
 * nothing of what it is built with.
 */
@Suppress("UNUSED_PARAMETER")
class DomainsModuleAdapter(
    preferences: Preferences,
    mailCommunicatorProvider: MailCommunicatorProvider
) : EmigDomainsModuleAdapter
