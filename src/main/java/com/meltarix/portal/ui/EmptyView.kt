package com.meltarix.portal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.mail.maillist.ui.EmptyViewData

/**
 * The empty state of a list: an animation above a title and a text.
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val animationView = LottieAnimationView(context)
    private val titleView = TextView(context)
    private val contentView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        titleView.gravity = Gravity.CENTER
        contentView.gravity = Gravity.CENTER
        addView(animationView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setEmptyViewData(emptyViewData: EmptyViewData) {
        animationView.setAnimation(emptyViewData.emptyStateAnimRes)
        animationView.playAnimation()
        titleView.setText(emptyViewData.emptyStateTitleTextId)
        contentView.setText(emptyViewData.emptyStateContentTextId)
    }
}
