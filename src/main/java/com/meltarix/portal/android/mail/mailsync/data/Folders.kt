/*
 * Jackson-mapped folder node from the mail sync response, which toFolderEntity turns into a
 * VirtualFolderEntity.
 */
package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * subFolders holds nested Folders of the same shape, so the tree can be any depth.
 */
data class Folders(
    @JsonProperty("folderIdentifier") var folderIdentifier: String?,
    @JsonProperty("virtualFolderIdentifier") var virtualFolderIdentifier: String?,
    @JsonProperty("quota") var quota: Quota,
    @JsonProperty("attribute") var attribute: Attribute,
    @JsonProperty("_links") var links: Links?,
    @JsonProperty("folders") var subFolders: List<Folders>?,
)
