package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * With no dot the string is returned unchanged, e.g. "label.pdf" gives "label".
 */
internal fun String.removeExtension(): String {
    return this.substringBeforeLast('.')
}
/**
 * If two entities share a remoteMailUid, the last one wins.
 */
internal fun List<MailEntity>.toRemoteUidToMailEntityMap(): Map<String, MailEntity> =
    associateBy { mailEntity: MailEntity -> mailEntity.remoteMailUid }
