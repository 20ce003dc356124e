package com.meltarix.portal.ui.attachment

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

object AttachmentConverter {

    @JvmStatic
    fun fromAttachmentEntity(entity: AttachmentEntity, accountId: Long) = Attachment(
        id = entity.id,
        mailId = entity.mailId,
        accountId = accountId,
        contentType = entity.contentType,
        name = entity.name,
        size = entity.size,
        status = entity.status,
        uri = entity.uri,
        localPathUri = entity.localPathUri,
        temporaryUri = entity.temporaryUri,
        cid = entity.contentId,
        inline = entity.inline
    )
}
