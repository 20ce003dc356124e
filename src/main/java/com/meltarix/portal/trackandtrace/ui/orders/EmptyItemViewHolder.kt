package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row that shows nothing, for placeholders and items the list cannot draw.
 */
class EmptyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
