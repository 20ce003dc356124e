package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The row of a mail's non-inline attachments in the mail list; a tap on one reports its
 * attachment and mail id to the click listener.
 */
class MailListAttachmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * Shows one entry per attachment; with no attachments the view is gone.
     */
    fun setAttachments(items: List<DataItem>, clickListener: ClickListener?) {
        removeAllViews()
        visibility = if (items.isEmpty()) GONE else VISIBLE
        items.forEach { item ->
            val entry = TextView(context).apply {
                text = item.name
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.MIDDLE
                setPaddingRelative(0, 0, ENTRY_SPACING_PX, 0)
                setOnClickListener { clickListener?.onAttachmentItemClicked(item.attachmentId, item.mailId) }
            }
            addView(entry, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    data class DataItem(
        val attachmentId: Long,
        val mailId: Long,
        val name: String?,
        val contentType: String?
    )

    interface ClickListener {
        fun onAttachmentItemClicked(attachmentId: Long, mailId: Long)
    }

    private companion object {
        const val ENTRY_SPACING_PX = 16
    }
}
