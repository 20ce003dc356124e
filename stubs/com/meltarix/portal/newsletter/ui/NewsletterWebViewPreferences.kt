// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter.ui

import android.content.Context

/**
 * The library's stored settings of the newsletter web view; the app reads none of them yet.
 */
@Suppress("UNUSED_PARAMETER")
class NewsletterWebViewPreferences(context: Context)
