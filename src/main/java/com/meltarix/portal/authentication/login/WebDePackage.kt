package com.meltarix.portal.authentication.login

import android.content.Context

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * True when the installed app is the WEB.DE one, whose users may sign in with the local part only.
 */
fun isWebDePackage(context: Context): Boolean = BrandHelper.detectBrand(context) == 1
