/*
 * Holds the title text shown for a mail's PGP signature. CharSequence lets it carry styled text.
 */
package com.meltarix.portal.ui.maildetails.viewitem

data class PgpSignatureViewItem(val signatureTitle: CharSequence)
