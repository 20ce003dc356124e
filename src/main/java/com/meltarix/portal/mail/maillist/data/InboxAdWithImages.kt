/*
 * Pairs one inbox ad's stored data with its list of images, which may be empty.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.InboxAdImage

data class InboxAdWithImages(
    val inboxAdData: InboxAdData,

    val images: List<InboxAdImage>
)
