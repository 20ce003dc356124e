package com.meltarix.portal.android.mail.tracking

/**
 * Gives the stable id of a list row, so a row is tracked once however often it scrolls into view.
 */
interface ItemUuidCallback {

    fun getItemUuid(position: Int): String
}
