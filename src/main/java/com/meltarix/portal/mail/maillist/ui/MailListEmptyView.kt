/*
 * A vertical, centred stack of a looping Lottie animation above a title and a text.
 * setEmptyViewData fills all three from one EmptyViewData and starts the animation.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * What an empty mail list shows: an animation, a title and a text.
 */
class MailListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * INFINITE makes the animation loop once it is played, so it keeps running while the empty
     * state is visible.
     */
    private val animationView = LottieAnimationView(context).apply { repeatCount = LottieDrawable.INFINITE }
    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The children are added in this order, so the animation sits on top, then the title, then
        // the text. The animation keeps its own size, while both texts span the width and are
        // centred by their own gravity.
        addView(animationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyViewData(emptyViewData: EmptyViewData) {
        animationView.setAnimation(emptyViewData.emptyStateAnimRes)
        // Each call plays the animation just set, so a new empty state starts moving at once.
        animationView.playAnimation()
        titleView.setText(emptyViewData.emptyStateTitleTextId)
        textView.setText(emptyViewData.emptyStateContentTextId)
    }
}
