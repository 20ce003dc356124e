/*
 * Holds one link string, read by Jackson from the JSON field href.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Href(@JsonProperty("href") var href: String)
