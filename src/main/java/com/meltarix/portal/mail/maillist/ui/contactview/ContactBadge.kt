package com.meltarix.portal.mail.maillist.ui.contactview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import com.meltarix.portal.mail.maillist.databinding.ContactBadgeBinding

/**
 * The round sender badge of a mail list row: a front image (photo or letter) over a back image,
 * and a checked image for selected rows.
 */
class ContactBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ContactBadgeBinding.inflate(LayoutInflater.from(context), this)

    val frontImage: ImageView
        get() = binding.contactBadgeFrontImageView

    fun setFrontImageDrawable(drawable: Drawable?) {
        frontImage.setImageDrawable(drawable)
    }

    /** A selected row's badge shows the checked image in place of the photo or letter. */
    fun setChecked(checked: Boolean) {
        binding.contactBadgeCheckedImageView.isVisible = checked
        frontImage.isVisible = !checked
    }
}
