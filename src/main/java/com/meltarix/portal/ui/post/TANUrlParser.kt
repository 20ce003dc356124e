package com.meltarix.portal.ui.post

import android.net.Uri

/**
 * Reads the TAN a post avise letter link carries in its query.
 */
class TANUrlParser {

    /**
     * Null when the URL carries no TAN (a mailto: or tel: link has no query to read).
     */
    fun parseTan(url: String): String? =
        Uri.parse(url).takeIf { it.isHierarchical }?.getQueryParameter(PARAMETER_TAN)?.takeIf { it.isNotBlank() }

    private companion object {
        const val PARAMETER_TAN = "tan"
    }
}
