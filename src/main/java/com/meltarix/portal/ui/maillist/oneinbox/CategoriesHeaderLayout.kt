/*
 * Draws a header with a sort-by-categories switch, an expand indicator that can carry a "new
 * mails" label, and a blinking green dot. Three values decide its look: newMailsCount, isExpanded
 * and the switch's checked state. Each setter that changes one of them calls refreshLayout, which
 * works out indicator visibility, label text, arrow rotation and the header click listener from
 * all three. Switch changes made by touch go to the SortByCategoriesChangeStateListener, and
 * expand changes from a header tap or setState go to the ExpandClickListener, while setExpanded
 * changes state without notifying anyone.
 */
package com.meltarix.portal.ui.maillist.oneinbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.MailListCategoriesHeaderContentBinding

class CategoriesHeaderLayout : ConstraintLayout {
    private var newMailsCount = 0
    private val binding: MailListCategoriesHeaderContentBinding
    private var sortByCategoriesStateListener: SortByCategoriesChangeStateListener? = null
    private var isExpanded = true

    private var clickListener: ExpandClickListener? = null

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) { initView() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { initView() }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) { initView() }

    /**
     * With no primary constructor, this block runs inside every secondary constructor right after
     * the super call and before its body, so binding exists when initView is called.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = MailListCategoriesHeaderContentBinding.inflate(layoutInflater, this)
    }

    private fun initView() {
        binding.sortByCategoriesSwitch.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                sortByCategoriesStateListener?.onSortByCategoriesStateChange(isChecked)
            }
        }

        refreshLayout()
    }

    fun setNewOneInboxMails(count: Int) {
        newMailsCount = count

        refreshLayout()
    }

    /**
     * Unlike setState, this updates the indicator without calling the ExpandClickListener.
     */
    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded

        refreshLayout()
    }

    /**
     * This calls refreshLayout(), so the indicators follow the new switch state.
     */
    fun setChecked(checked: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = checked

        refreshLayout()
    }

    fun setOnExpandClickListener(clickListener: ExpandClickListener) {
        this.clickListener = clickListener
    }

    fun setOnSortByCategoriesStateChangeListener(changeStateListener: SortByCategoriesChangeStateListener) {
        sortByCategoriesStateListener = changeStateListener
    }

    /**
     * The listener receives the value after the flip, e.g. true when a collapsed header is tapped
     * open.
     */
    private fun toggleExpanded() {
        isExpanded = !isExpanded
        val isExpandedViewIndicator = isExpanded
        clickListener?.onExpandClicked(isExpandedViewIndicator)

        refreshLayout()
    }

    fun setState(state: Boolean) {
        isExpanded = state
        val isExpandedViewIndicator = isExpanded
        clickListener?.onExpandClicked(isExpandedViewIndicator)
        refreshLayout()
    }

    /**
     * A count of zero or below counts as no new mail.
     */
    fun hasNewMails(): Boolean {
        return newMailsCount > 0
    }

    private fun refreshLayout() {
        // Example: with the switch on, 3 new mails and the header collapsed, the labelled
        // indicator shows; once expanded, the plain arrow shows instead, rotated 180 degrees.
        if (binding.sortByCategoriesSwitch.isChecked) {
            if (newMailsCount > 0 && !isExpanded) {
                val text = context.getString(
                    R.string.one_inbox_new_label,
                    newMailsCount.toNewMailsCountString()
                )

                binding.expandingIndicatorWithNewMails.text = text
                binding.expandingIndicatorWithNewMails.visibility = VISIBLE
                setOnClickListener { toggleExpanded() }

                binding.expandingIndicatorWithoutNewMails.visibility = GONE
            } else {
                binding.expandingIndicatorWithNewMails.visibility = GONE
                binding.expandingIndicatorWithoutNewMails.visibility = VISIBLE
                setOnClickListener { toggleExpanded() }
            }

            // Rotation is set on the plain arrow even while it is hidden, so it already points the
            // right way when it is next shown.
            if (isExpanded) {
                binding.expandingIndicatorWithoutNewMails.rotation = 180f
            } else {
                binding.expandingIndicatorWithoutNewMails.rotation = 0f
            }
        } else {
            binding.expandingIndicatorWithoutNewMails.visibility = GONE
            binding.expandingIndicatorWithNewMails.visibility = GONE
        }
    }

    fun setOneInboxFilter(isOneInboxActivatedForAccount: Boolean) {
        binding.sortByCategoriesSwitch.isChecked = isOneInboxActivatedForAccount
        refreshLayout()
    }

    fun setSortByCategoriesLabelText(sortByCategoriesText: String?) {
        binding.categoriesLabel.text = sortByCategoriesText
    }

    fun getLabelText(): String {
        return binding.categoriesLabel.text.toString()
    }

    fun showGreenDot(isVisible: Boolean) {
        binding.greenDot.visibility = if (isVisible) VISIBLE else GONE
        // Showing the dot starts the blinking animation each time; hiding it clears the animation
        // so it does not keep running on a gone view.
        if (isVisible) {
            val startAnimation = AnimationUtils.loadAnimation(context, R.anim.blinking_animation)
            binding.greenDot.startAnimation(startAnimation)
        } else {
            binding.greenDot.clearAnimation()
        }
    }

    fun getTrackingParameter(): String {
        // The tracking suffix follows the dot's current visibility, so it is only added while the
        // dot is shown.
        return if (binding.greenDot.visibility == VISIBLE) "&contentposition=green_dot" else ""
    }

    interface SortByCategoriesChangeStateListener {
        fun onSortByCategoriesStateChange(isChosen: Boolean)
    }

    interface ExpandClickListener {
        fun onExpandClicked(isVisible: Boolean)
    }
}
