/*
 * Checks how TrustedDialogRepo turns a mail's seal URI, logo and logo id into display flags and
 * URLs. The mail helper builds a TrustedMail with a null check id.
 */
package com.meltarix.portal.android.mail.trusteddialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TrustedDialogRepoTest {

    private fun mail(sealUri: String?, trustedLogo: String?, trustedLogoId: String?) = object : TrustedMail {
        override val sealUri = sealUri
        override val trustedLogo = trustedLogo
        override val trustedLogoId = trustedLogoId
        override val trustedCheckId: String? = null
    }

    @Test
    fun trustedMailShowsSealLogoAndAvatar() {
        val configuration = TrustedDialogRepo().createTrustedConfiguration(
            mail("https://cdn/seal.png", "https://cdn/logo.png", "42")
        )

        assertTrue(configuration.shouldShowTrustedSeal)
        assertEquals("https://cdn/seal.png", configuration.trustedSealUrl)
        // When a logo id is present, the one logo serves for both the sender name and the avatar.
        assertTrue(configuration.shouldShowTrustedSenderNameLogo())
        assertEquals("https://cdn/logo.png", configuration.trustedSenderNameLogoUrl)
        assertTrue(configuration.shouldShowTrustedAvatarLogo())
        assertEquals("https://cdn/logo.png", configuration.trustedAvatarUrl)
    }

    @Test
    fun logoWithoutLogoIdIsNoAvatar() {
        val configuration = TrustedDialogRepo().createTrustedConfiguration(
            mail(null, "https://cdn/logo.png", null)
        )

        assertFalse(configuration.shouldShowTrustedSeal)
        assertTrue(configuration.shouldShowTrustedSenderNameLogo())
        // The logo alone still shows beside the sender name, but the avatar also needs a logo id.
        assertFalse(configuration.shouldShowTrustedAvatarLogo())
    }

    @Test
    fun plainMailShowsNothing() {
        // Empty strings count as absent: nothing is shown even with a logo id set, and the avatar
        // URL is null.
        val configuration = TrustedDialogRepo().createTrustedConfiguration(mail("", "", "42"))

        assertFalse(configuration.shouldShowTrustedSeal)
        assertFalse(configuration.shouldShowTrustedSenderNameLogo())
        assertNull(configuration.trustedAvatarUrl)
    }
}
