/*
 * Binds attachment rows to mail_view_attachment_item views and forwards their clicks to the
 * AttachmentItemClickListener. ListAdapter holds the list, and it changes only through submitList,
 * including inside updateItem, so DIFF decides which rows rebind. A save-to-file click reports the
 * row position. The caller later passes that position with a new SaveToFileIconState to
 * updateItem, which swaps the progress bar and the icon.
 */
package com.meltarix.portal.ui.attachment.bottomview

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.commands.mail.CommandFactory
import de.web.mobile.android.mail.R

/**
 * The attachment list below a mail. Each row opens the attachment and offers saving it to the
 * device and, when saveToCloudAllowed, to the cloud. Sizes of encrypted mails are not shown: they
 * are those of the encrypted parts.
 */
class AttachmentRecyclerViewAdapter(
    commandFactory: CommandFactory,
    private val listener: AttachmentItemClickListener,
    private val saveToCloudAllowed: Boolean,
    private val encrypted: Boolean
) : ListAdapter<AttachmentListItemRepresentation, AttachmentRecyclerViewAdapter.ViewHolder>(DIFF) {

    /**
     * Positions outside 0 to itemCount - 1 are ignored, e.g. a stale position after the list
     * shrank. The change goes into a copy because ListAdapter needs a new list. DIFF then sees the
     * same id with different content and rebinds only that row.
     */
    fun updateItem(position: Int, state: SaveToFileIconState) {
        if (position !in 0 until itemCount) return
        val items = currentList.toMutableList()
        items[position] = items[position].copy(saveToFileIconState = state)
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mail_view_attachment_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val nameView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.attachment_name)
        private val sizeView: TextView = ViewCompat.requireViewById<TextView>(view, R.id.attachment_size)
        private val saveToFileView: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.attachment_save_to_file)
        private val progressView: ProgressBar = ViewCompat.requireViewById<ProgressBar>(view, R.id.attachment_save_progress)
        private val saveToCloudView: ImageView = ViewCompat.requireViewById<ImageView>(view, R.id.attachment_save_to_cloud)

        fun bind(item: AttachmentListItemRepresentation) {
            nameView.text = item.name
            sizeView.isVisible = !encrypted
            sizeView.text = Formatter.formatShortFileSize(itemView.context, item.size)
            itemView.setOnClickListener {
                listener.onItemClicked(item.attachmentId, item.accountId, item.mailId, item.name, item.mimeType)
            }

            // The progress bar and the save icon take turns: DOWNLOADING shows only the bar, and
            // every other state shows only the icon.
            progressView.isVisible = item.saveToFileIconState == SaveToFileIconState.DOWNLOADING
            saveToFileView.isVisible = item.saveToFileIconState != SaveToFileIconState.DOWNLOADING
            // NORMAL, and any state not listed, falls back to the plain download icon.
            saveToFileView.setImageResource(
                when (item.saveToFileIconState) {
                    SaveToFileIconState.SUCCESS -> android.R.drawable.stat_sys_download_done
                    SaveToFileIconState.ERROR -> android.R.drawable.stat_notify_error
                    else -> android.R.drawable.stat_sys_download
                }
            )
            saveToFileView.setOnClickListener {
                // The position is read at click time rather than bind time because the row may
                // have moved since. NO_POSITION during a layout change drops the click.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onSaveToFileClicked(item.attachmentId, position)
            }

            // The cloud button's visibility is the same for every row, set by saveToCloudAllowed.
            saveToCloudView.isVisible = saveToCloudAllowed
            saveToCloudView.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    listener.onSaveToCloudClicked(item.attachmentId, item.attachmentUri, item.name, item.temporaryUri, position)
                }
            }
        }
    }

    private companion object {
        /**
         * Rows match by attachmentId and count as unchanged only when every field is equal,
         * saveToFileIconState included. That is what makes updateItem rebind a row.
         */
        val DIFF = object : DiffUtil.ItemCallback<AttachmentListItemRepresentation>() {
            override fun areItemsTheSame(old: AttachmentListItemRepresentation, new: AttachmentListItemRepresentation) =
                old.attachmentId == new.attachmentId

            override fun areContentsTheSame(old: AttachmentListItemRepresentation, new: AttachmentListItemRepresentation) =
                old == new
        }
    }
}
