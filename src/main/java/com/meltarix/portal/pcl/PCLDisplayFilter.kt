/*
 * Holds the conditions of a PCL display filter, read and written by Jackson under the JSON key
 * named on each constructor parameter and getter. Every field is nullable, so a key that is
 * missing from the JSON becomes null.
 */
package com.meltarix.portal.pcl

import com.fasterxml.jackson.annotation.JsonProperty

data class PCLDisplayFilter(
        @param:JsonProperty("maxDisplayCount") @get:JsonProperty("maxDisplayCount") val maxDisplayCount: Int?,
        @param:JsonProperty("currentAccountSupportsCloud") @get:JsonProperty("currentAccountSupportsCloud") val currentAccountSupportsCloud: Boolean?,
        @param:JsonProperty("isAutoUploadEnabled") @get:JsonProperty("isAutoUploadEnabled") val isAutoUploadEnabled: Boolean?,
        @param:JsonProperty("location") @get:JsonProperty("location") val location: String?,
        @param:JsonProperty("configRef") @get:JsonProperty("configRef") val configRef: String?,
        @param:JsonProperty("accountUuid") @get:JsonProperty("accountUuid") val accountUuid: String?,
        @param:JsonProperty("currentAccountHasUsedOneInbox") @get:JsonProperty("currentAccountHasUsedOneInbox") val currentAccountHasUsedOneInbox: Boolean?
)
