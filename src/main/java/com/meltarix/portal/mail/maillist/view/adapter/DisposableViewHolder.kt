package com.meltarix.portal.mail.maillist.view.adapter

/**
 * A row that releases what it loads when RecyclerView recycles it.
 */
interface DisposableViewHolder {
    fun disposeResources()
}
