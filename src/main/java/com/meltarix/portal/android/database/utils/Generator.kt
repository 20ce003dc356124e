/*
 * Builds test rows for the mail database, with fixed defaults that callers override through named
 * arguments. adEntity sends its arguments through mailEntity, so both produce the same kind of
 * row. randomString adds varied text to each mail, so no two generated mails share a subject or
 * preview. attachmentEntity takes a mail id and makes an attachment row that points to that mail.
 */
package com.meltarix.portal.android.database.utils

import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import java.util.Date

object Generator {

    /**
     * When accountUid is null, the account id is used as text instead, so the default 123L becomes
     * "123". The date defaults are read from the clock each time the method is called.
     */
    fun mailEntity(
        id: Long = 42L,
        remoteMailUid: String = "42",
        accountId: Long = 123L,
        accountUid: String? = null,
        from: String = randomString("mail db from"),
        sender: String = randomString("mail db sender"),
        folderId: Long = 1L,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = "email",
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 5,
        isSynced: Boolean = true,
        isUnread: Boolean = false
    ): MailEntity {
        // The arguments are positional, so their order must match the MailEntity constructor.
        // Moving any one of them would put a value into the wrong column. The subject and both
        // preview fields get new random text on each call.
        return MailEntity(
            id,
            remoteMailUid,
            folderId,
            accountUid ?: accountId.toString(),
            accountId,
            randomString("mail db subject"),
            sender,
            from,
            null,
            "someone@mail.example",
            null,
            null,
            date,
            internalDate,
            3,
            false,
            "some/body/uri",
            randomString("preeeeeview"),
            randomString("preeeeeview"),
            true,
            true,
            isUnread,
            false,
            false,
            isStarred,
            0,
            isSynced,
            true,
            isHidden,
            null,
            null,
            false,
            null,
            null,
            false,
            bodyDownloaded,
            2,
            "",
            null,
            false,
            false,
            false,
            mailType,
            false,
            null
        )
    }

    /**
     * The defaults differ from an ordinary mail in three places: mailType is "emailAd", folderId
     * is Long.MAX_VALUE and bodyDownloaded is 1.
     */
    fun adEntity(
        id: Long = 56L,
        remoteMailUid: String = "7b1e4bc5-f980-40ba-9cb1-f2615e4065b8",
        accountId: Long = 1L,
        accountUid: String? = "5a16b43-60f2-48cf-9518-494dce690a3f",
        from: String = "",
        sender: String = "",
        folderId: Long = Long.MAX_VALUE,
        isStarred: Boolean = false,
        isHidden: Int = 0,
        mailType: String = "emailAd",
        date: Long = Date().time,
        internalDate: Long = Date().time,
        bodyDownloaded: Int = 1,
        isSynced: Boolean = true,
        isUnread: Boolean = false
    ): MailEntity {
        // A null accountUid becomes the account id as text before it is passed on, so the default
        // accountId 1L would give "1".
        return mailEntity(
            id = id,
            remoteMailUid = remoteMailUid,
            accountId = accountId,
            accountUid = accountUid ?: accountId.toString(),
            from = from,
            sender = sender,
            folderId = folderId,
            isStarred = isStarred,
            isHidden = isHidden,
            mailType = mailType,
            date = date,
            internalDate = internalDate,
            bodyDownloaded = bodyDownloaded,
            isSynced = isSynced,
            isUnread = isUnread
        )
    }

    /**
     * Only mailId changes between calls. Every other field, including the id of 0L and the paths,
     * is always the same.
     */
    fun attachmentEntity(mailId: Long) =
        AttachmentEntity(
            id = 0L,
            mailId = mailId,
            contentType = "image/jpeg",
            name = "IMG123.jpg",
            size = 123L,
            status = 2,
            contentDescription = null,
            localPathUri = "../../Mail/1683709253051303804/Attachment/MF8x",
            temporaryUri = "../../Mail/1683709253051303804/Attachment/MF8x/TemporaryUrl",
            androidStoreData = null,
            uri = "MF8x",
            attachmentId = 1,
            contentId = "",
            inline = false
        )

    private fun randomString(
        prefix: String = "",
        length: Int = 100
    ): String {
        // The pool holds 70 characters: 26 upper-case letters, 26 lower-case letters, 10 digits
        // and 8 symbols.
        val charPool = (CharRange('A', 'Z').plus(CharRange('a', 'z'))
            .plus(CharRange('0', '9'))
            .plus("!§$%&/()".toCharArray().toTypedArray()))
        // The result is the prefix followed by length characters drawn with the unseeded default
        // random source. For example, "mail db subject" gives 15 + 100 = 115 characters.
        return prefix + (1..length).map { charPool.random() }.joinToString("")
    }
}
