package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import de.web.mobile.android.mail.R
import kotlin.Lazy

/**
 * This class is the adapter for the Help and Feedback Recycler view. Several rows can belong to the
 * same section. Each section starts with a title row. The rest of the rows are normal item rows.
 * The last item row of each section is followed by a bigger margin.
 */
class HelpAndFeedbackRecyclerViewAdapter(context: Context, private val rowInfo: List<FeedbackRowInfo>)
    : RecyclerView.Adapter<HelpAndFeedbackRecyclerViewAdapter.FeedbackFeatureViewHolder>() {

    interface OnClickFeedbackItem {
        fun onClickFeedbackItem(action: String)
    }

    /**
     * The context must implement OnClickFeedbackItem, otherwise building the adapter throws
     * IllegalAccessException.
     */
    private var listener : OnClickFeedbackItem = context as? OnClickFeedbackItem
            ?: throw IllegalAccessException("The context associated to this adapter must implement OnClickFeedbackItem interface")

    private var marginBottomExtended =
            context.resources.getDimension(R.dimen.row_feedback_margin_bottom_extended).toInt()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackFeatureViewHolder {
        // The layout resource id returned by getItemViewType doubles as the view type and is
        // inflated directly.
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        // Any view type other than the item layout gets a title holder.
        return if (viewType == R.layout.row_help_and_feedback_item)
            FeedbackFeatureItemViewHolder(itemView, listener)
        else
            FeedbackFeatureTitleViewHolder(itemView, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return if (rowInfo[position].isTitle) R.layout.row_help_and_feedback_title
        else R.layout.row_help_and_feedback_item
    }

    override fun getItemCount(): Int {
        return rowInfo.size
    }

    override fun onBindViewHolder(holder: FeedbackFeatureViewHolder, position: Int) {
        val item = rowInfo[position]
        // Rows without an action are not clickable, and the holder's click listener also ignores a
        // null action.
        holder.itemView.isClickable = item.action != null

        when (holder) {
            is FeedbackFeatureItemViewHolder -> {
                holder.bind(item)
            }
            is FeedbackFeatureTitleViewHolder -> {
                holder.bind(item)
                // INVISIBLE keeps the separator's space. Only the first title hides its separator,
                // so no line appears above the list.
                holder.setSeparatorVisibility(if (position == 0) View.INVISIBLE else View.VISIBLE)
            }
        }

        // Reset on every bind, since a recycled holder may still carry the extended margin from an
        // earlier position.
        var marginBottom = 0
        if (isItemLastOfItsSection(position)) {
            marginBottom = marginBottomExtended
        }

        setMarginBottom(holder.itemView, marginBottom)
    }

    /**
     * The || short-circuits for the last row, so position + 1 stays in range. With titles at 0 and
     * 3 in five rows, rows 2 and 4 end sections.
     */
    private fun isItemLastOfItsSection(position: Int): Boolean {
        return position == rowInfo.size - 1 || rowInfo[position + 1].isTitle
    }

    private fun setMarginBottom(view: View, newBottomMargin: Int) {
        // Throws ClassCastException if the row's layout params do not support margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = newBottomMargin
    }

    /**
     * This class represents a simple row of the Help and Feedback Recycler View.
     * @param itemView the view of the row
     * @param listener the listener for all the rows of this recycler view.
     */
    abstract class FeedbackFeatureViewHolder(itemView: View, listener: OnClickFeedbackItem) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the bound row's action and is read at click time, so the listener set once in init
         * follows each rebinding.
         */
        var action: String? = null

        init {
            itemView.setOnClickListener {
                if (action != null) {
                    listener.onClickFeedbackItem(action!!)
                }
            }
        }

        fun bind(rowInfo: FeedbackRowInfo) {
            textView.run {
                text = rowInfo.text
                // An icon of 0 leaves the row without a start drawable.
                setCompoundDrawablesWithIntrinsicBounds(rowInfo.icon, 0, 0, 0)
            }
            action = rowInfo.action
        }

        abstract val textView: TextView
    }

    /**
     * This class represents a title row of the Help and Feedback Recycler View.
     * The only difference with the simple item version is that it includes the separator.
     * @param itemView the view of the row
     * @param listener the listener for all the rows of this recycler view.
     */
    class FeedbackFeatureTitleViewHolder(itemView: View, listener: OnClickFeedbackItem) : FeedbackFeatureViewHolder(itemView, listener) {

        override val textView: TextView = itemView.findViewById<TextView>(R.id.feedbackTitle)!!

        private val separatorView by lazyBindView<View>(R.id.feedbackSeparator)

        fun setSeparatorVisibility(visibility: Int) {
            separatorView.visibility = visibility
        }

        /**
         * Allows to easily create bindings for row views properties without boilerplate of findViewById.
         * It has the extra potential functionality to apply a block on the bound view at the initialization
         * time, allowing to encapsulate view related common logic.
         * @param idRes id of the listViewRow, for instance: R.id.mainTitle
         * ```
         *   val mainTextView by lazyBindView<TextView>(R.id.mainTitle)
         * ```
         */
        fun <ViewT : View> RecyclerView.ViewHolder.lazyBindView(idRes: Int, applyBlock: (ViewT.() -> Unit)? = null): Lazy<ViewT> {
            val viewHolder = this
            // The lookup is deferred until the property is first read, then reused.
            return lazyUnsync {
                @Suppress("UNCHECKED_CAST")
                (viewHolder.itemView.findViewById<View>(idRes) as ViewT).apply { applyBlock?.invoke(this) }
            }
        }
    }

    private class FeedbackFeatureItemViewHolder(itemView: View, listener: OnClickFeedbackItem) : FeedbackFeatureViewHolder(itemView, listener) {
        override val textView: TextView = itemView.findViewById<TextView>(R.id.helpAndFeedbackItem)!!
    }
}
