/*
 * The brands a netID flow can run under. The view model reads the brand from the module adapter
 * and passes it into each screen state.
 */
package com.meltarix.portal.android.mail.netid.ui

enum class NetIdBrand {
    GMX,
    WEBDE
}
