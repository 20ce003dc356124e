package com.meltarix.portal.smartinbox.ui

import com.meltarix.portal.model.Folder

/** Implemented by the fragment that hosts a smart-inbox header. */
interface SmartInboxHeaderCallback {
    fun onLabelClicked(folder: Folder)
    fun onNewsletterTeaserClicked(pixelSmartCategoryName: String)
}
