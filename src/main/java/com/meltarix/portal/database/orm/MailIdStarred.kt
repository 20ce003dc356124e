package com.meltarix.portal.database.orm

/**
 * Id of a stored mail and whether it is starred.
 */
data class MailIdStarred(val id: Long, val isStarred: Boolean)
