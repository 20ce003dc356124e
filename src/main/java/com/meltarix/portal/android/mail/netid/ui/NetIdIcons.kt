/*
 * Drawable resource ids of the brand logos, one of them also in an outlined variant, held as plain
 * Int values.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.R

object NetIdIcons {
    val gmxLogo = R.drawable.netid_gmx_logo
    val webdeLogo = R.drawable.netid_webde_logo
    val webdeLogoOutlined = R.drawable.netid_webde_logo_outlined
}
