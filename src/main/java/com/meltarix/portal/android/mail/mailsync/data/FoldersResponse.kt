package com.meltarix.portal.android.mail.mailsync.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The folders-v3 answer: the top-level folder nodes, each carrying its subfolders.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FoldersResponse(@JsonProperty("folders") var folders: List<Folders> = emptyList())
