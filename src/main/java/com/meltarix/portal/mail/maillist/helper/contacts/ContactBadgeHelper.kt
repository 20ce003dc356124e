/*
 * Resolves a mail's avatar to a picture URI or, failing that, to a round letter badge in a color
 * derived from the sender address. createContactPicture uses the trusted avatar URL when the
 * trusted configuration asks for it, and otherwise looks up the first parsed address in the device
 * contacts. Each URI it finds is stored in an in-memory map keyed by the identifier, which
 * findCachedContactPictureUri reads and clearCachedContactPictureUris empties.
 * extractBadgeIdentifier builds that identifier from the trusted logo ID or the sender or
 * recipient.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.helper.Address
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator
import com.meltarix.portal.mail.maillist.ui.contactview.TextDrawable

import dagger.Reusable

import java.util.Locale

import timber.log.Timber

@Reusable
class ContactBadgeHelper(
    private val addressWrapper: AddressWrapper,
    private val contacts: Contacts,
    private val fallbackCharacterExtractor: ContactBadgeCharacterExtractor,
    private val context: Context
) {

    // Caches the contact picture URIs for easier mail list refreshes.
    private val contactPhotoUriMap: MutableMap<String?, Uri> = HashMap()

    /**
     * Same lookup as createContactPicture, with a null result turned into an empty Optional.
     */
    fun createContactPictureOptional(
        contactIdentifier: String?,
        trustedConfiguration: TrustedConfiguration
    ): Optional<Uri> = createContactPicture(contactIdentifier, trustedConfiguration).let {
        if (it != null) Optional.ofNullable(it) else Optional.empty()
    }

    fun createContactPicture(contactIdentifier: String?, trustedConfiguration: TrustedConfiguration): Uri? {

        // 1st via trusted logo ID lookup.
        if (trustedConfiguration.shouldShowTrustedAvatarLogo()) {
            // A null identifier in trusted mode skips the contact lookup and ends in null.
            if (contactIdentifier != null) {

                val uri = Uri.parse(trustedConfiguration.trustedAvatarUrl)
                Timber.d("Mail is newsletter, look up %s on CDN for a logo with uri %s", contactIdentifier, uri)
                // The URI is cached under the identifier so that findCachedContactPictureUri can
                // return it later without another lookup.
                contactPhotoUriMap[contactIdentifier] = uri

                return uri
            }
        }
        // 2nd via contact contactIdentifier lookup.
        else {
            val addresses: Array<Address> = addressWrapper.parseUnencoded(contactIdentifier)
            if (addresses.isNotEmpty()) {
                // The !! throws if the first parsed Address has a null address.
                val address = addresses[0].address!!

                // TODO: it would be better to read a unique identifier for the contact,
                //       but accomplishing this requires a good deal of refactoring,
                //       perhaps this ends up in a separate entity containing both contact identifier
                //       AND color.
                val uri: Uri? = contacts.getPhotoUri(address.lowercase(Locale.ROOT))
                if (uri != null) {

                    // Remember the photo Uri so it can be looked up again from the cache.
                    if (contactIdentifier != null) {
                        contactPhotoUriMap[contactIdentifier] = uri
                    }
                    return uri
                }
            }
        }

        // All attempts failed.
        return null
    }

    /**
     * Returns only URIs stored by createContactPicture since the last clear. A null or unseen key
     * gives null, because null keys are never stored.
     */
    fun findCachedContactPictureUri(fromField: String?): Uri? = contactPhotoUriMap[fromField]

    /**
     * Lowercasing the first address gives the same color to the same address in any casing. If
     * nothing can be parsed, every such sender gets the single color produced for
     * DEFAULT_CONTACT_COLOR.
     */
    fun generateContactColor(fromField: String?): Int = addressWrapper.parseUnencoded(fromField).run {
        if (isNotEmpty()) {

            // Important: parse and lowercase the from field, so that the contact color is always the same,
            // no matter how the email address was previously tokenized.
            ColorGenerator.MATERIAL.getColor(get(0).address!!.lowercase(Locale.ROOT))
        } else {

            // Fallback: return default contact color.
            ColorGenerator.MATERIAL.getColor(DEFAULT_CONTACT_COLOR)
        }
    }

    /**
     * The extractor chooses the text, which is drawn uppercased in textColor on a circle of
     * backgroundColor, with size used as both width and height in pixels.
     */
    fun generateCharacterDrawable(
        senderName: String?,
        backgroundColor: Int,
        textColor: Int,
        size: Int
    ): Drawable {
        val str = fallbackCharacterExtractor.extract(senderName)
        return TextDrawable.builder(context).beginConfig()
            .textColor(textColor)
            .toUpperCase()
            .width(size)
            .height(size)
            .endConfig()
            .buildRound(str, backgroundColor)
    }

    /**
     * Passes -1 as width and height, leaving TextDrawable to decide what that size means.
     */
    fun generateCharacterDrawable(
        sender: String?,
        backgroundColor: Int,
        textColor: Int
    ): Drawable = generateCharacterDrawable(sender, backgroundColor, textColor, -1)

    /**
     * size is taken in dp and converted to pixels before drawing, so the bitmap's dimensions
     * follow screen density.
     */
    fun generateCharacterBitmap(
        senderName: String?,
        backgroundColor: Int,
        textColor: Int,
        size: Int
    ): Bitmap {
        return drawableToBitmap(
            generateCharacterDrawable(senderName, backgroundColor, textColor, size = DeviceUtils.dpToPx(context, size))
        )
    }

    @Suppress("MagicNumber")
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds span the whole canvas so that the drawable fills the bitmap rather than
        // drawing at its previous bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Uses the recipient when isRecipientImportant is true, otherwise the sender. In both cases a
     * non-empty trusted logo ID wins.
     */
    fun extractBadgeIdentifier(mail: MailListMailItem, isRecipientImportant: Boolean) =
        extractBadgeIdentifier(mail.trustedLogoId, (if (isRecipientImportant) mail.to else mail.from))

    /**
     * A trusted logo ID that StringUtils reports as empty falls back to the sender.
     */
    fun extractBadgeIdentifier(trustedLogoId: String?, sender: String?) =
        if (StringUtils.isEmpty(trustedLogoId)) sender else trustedLogoId

    /**
     * After this call, every cache lookup returns null until createContactPicture runs again.
     */
    fun clearCachedContactPictureUris() = contactPhotoUriMap.clear()

    companion object {
        // Fixed key for ColorGenerator, so all unparseable senders share one color.
        private const val DEFAULT_CONTACT_COLOR = "Default contact color"
    }
}
