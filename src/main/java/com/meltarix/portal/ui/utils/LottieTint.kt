package com.meltarix.portal.ui.utils

import android.util.TypedValue

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * Paints every layer of the animation in the theme's primary colour, so one animation file serves
 * every brand look.
 */
fun LottieAnimationView.applyLooksTint() {
    val typedValue = TypedValue()
    if (!context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true)) {
        return
    }
    addValueCallback(
        KeyPath("**"),
        LottieProperty.COLOR_FILTER,
        LottieValueCallback(SimpleColorFilter(typedValue.data))
    )
}
