package com.meltarix.portal.ads.inboxad

import kotlin.text.removePrefix

/**
 * For example, "app_and/x" gives "x", and null gives "inbox".
 */
internal fun String?.toCategory(): String = this?.removePrefix("app_and/") ?: "inbox"
