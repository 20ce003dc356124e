package com.meltarix.portal.ui.newsletter

import android.content.Context

import com.meltarix.portal.newsletter.LottieColorsProvider

import javax.inject.Inject

/**
 * The app's side of the newsletter library's animation colours; the library asks for none yet.
 */
@Suppress("UNUSED_PARAMETER")
class LottieColorsProviderImpl @Inject constructor(context: Context) : LottieColorsProvider
