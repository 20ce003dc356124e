package com.meltarix.portal.network.requests

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the Mail/Query search. Null parts are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class CompositeMailQueryRepresentation(
    @JsonProperty("folderIdentifiers")
    val folderIdentifiers: List<String>?,
    @JsonProperty("queries")
    val queries: List<SingleMailQueryRepresentation>,
    @JsonProperty("virtualFolderIdentifiers")
    val virtualFolderIdentifiers: List<String>?,
    @JsonProperty("offset")
    val offset: Int?,
    @JsonProperty("amount")
    val amount: Int?,
    @JsonProperty("orderBy")
    val orderBy: String?,
    @JsonProperty("internalDateAfter")
    val internalDateAfter: Long?,
    @JsonProperty("internalDateBefore")
    val internalDateBefore: Long?,
    @JsonProperty("excludedFolderTypes")
    val excludedFolderTypes: List<String>?,
)
