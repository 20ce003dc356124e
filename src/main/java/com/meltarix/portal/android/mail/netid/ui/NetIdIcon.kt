/*
 * Sealed icon type that BrandLogo draws. Its one case wraps a drawable resource id.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.annotation.DrawableRes

sealed class NetIdIcon {
    data class DrawableResourceIcon(@DrawableRes val id: Int) : NetIdIcon()
}
