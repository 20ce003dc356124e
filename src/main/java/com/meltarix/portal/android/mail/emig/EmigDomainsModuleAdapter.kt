package com.meltarix.portal.android.mail.emig

/**
 * What the EMiG domains module needs from the app; it needs nothing yet.
 */
interface EmigDomainsModuleAdapter
