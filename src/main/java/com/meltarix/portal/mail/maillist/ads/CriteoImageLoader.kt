/*
 * Loads a Criteo native ad image with Glide in two passes: a first request at original size only
 * decodes the image, and once it is ready a second request draws it into the view at exactly the
 * decoded size. The first pass reports the width-to-height ratio and the URL to the constructor
 * callback before the view load starts. Only a BitmapDrawable result starts the second pass, and a
 * failed first pass is swallowed, so in both cases the view is never loaded.
 */
package com.meltarix.portal.mail.maillist.ads

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target
import com.criteo.publisher.advancednative.ImageLoader
import java.net.URL

class CriteoImageLoader(
    private val onAspectRatioReadyListener: (Float, String) -> Unit
) : ImageLoader {

    override fun preload(imageUrl: URL) {
        // No-op
    }

    override fun loadImageInto(
        imageUrl: URL,
        imageView: ImageView,
        placeholder: Drawable?
    ) {
        val glide = Glide.with(imageView)
        // Built before the request so the closure holds the view, URL and placeholder; it only
        // runs from onResourceReady below.
        val onSizeAvailable = createSizeAvailableListener(imageView, imageUrl, placeholder)
        // Loading into a PreloadTarget at SIZE_ORIGINAL decodes the full-size image without
        // showing it anywhere, so the real dimensions can be read.
        glide.load(GlideUrl(imageUrl))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Consume the failure so the target is not notified
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    (resource as? BitmapDrawable)?.let { resource ->
                        val width = resource.bitmap.width
                        val height = resource.bitmap.height
                        // A 1200 by 628 bitmap reports about 1.91; the ratio goes out before the
                        // view load so the caller can size the slot first.
                        onAspectRatioReadyListener(width.toFloat() / height, imageUrl.toString())
                        onSizeAvailable(width, height)
                    }
                    return false // Let the target receive the resource
                }
            })
            .into(
                PreloadTarget.obtain(
                    glide, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL
                )
            )
    }

    /**
     * The returned closure loads the same URL into the view, with override fixing the size to the
     * first pass's bitmap instead of the view's bounds.
     */
    private fun createSizeAvailableListener(
        imageView: ImageView,
        imageUrl: URL,
        placeholder: Drawable?
    ): (Int, Int) -> Unit {
        return { width, height ->
            Glide.with(imageView)
                .load(GlideUrl(imageUrl))
                .placeholder(placeholder)
                .override(width, height)
                .into(imageView)
        }
    }
}
