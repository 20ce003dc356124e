package com.meltarix.portal.trackingcrashes

/**
 * One step on the way to a crash, kept by [CrashManager] and reported with the next handled crash.
 */
data class GenericBreadcrumb @JvmOverloads constructor(
    val message: String,
    val category: String = "",
    val type: Type = Type.DEFAULT,
    val data: Map<String, String> = emptyMap(),
    val ticket: String? = null
)
