package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.mail.mailsync.data.Attribute
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.data.Quota

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The detected names become the account's special folder names; a missing SPAM entry leaves the
 * account without a spam folder, which stops a queued "mark as spam".
 */
class SpecialFolderDetectorTest {

    private fun folder(name: String, type: String, subFolders: List<Folders>? = null) =
        Folders(name, null, Quota(0, 0), Attribute(name, type), null, subFolders)

    @Test
    fun findsSpecialFoldersAtAnyDepthFirstOneWinning() {
        val tree = listOf(
            folder("Posteingang", "INBOX", listOf(folder("Junk", "spam"))),
            folder("Projects", "CUSTOM"),
            folder("Papierkorb", "TRASH"),
            folder("Spam2", "SPAM")
        )

        val detected = SpecialFolderDetector().detectSpecialFolders(tree)

        assertEquals(mapOf("INBOX" to "Posteingang", "SPAM" to "Junk", "TRASH" to "Papierkorb"), detected)
    }
}
