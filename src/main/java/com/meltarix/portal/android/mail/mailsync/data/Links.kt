/*
 * Holds the mails link whose href toFolderEntity stores as remoteQuery.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

data class Links(@JsonProperty("mails") var mails: Href?)
