package com.meltarix.portal.android.mail.mailsync.response

/**
 * The contract a mail's smart actions belong to, by category and subcategory.
 */
data class ContractInfo(
    val category: String?,
    val subCategory: String?
)
