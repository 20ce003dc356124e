/*
 * Verifier and challenge come from separate calls: the caller keeps the verifier from
 * generateCodeVerifier and derives the challenge from it with deriveCodeChallenge.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.inject.Inject

/**
 * PKCE (RFC 7636): a random code verifier and its S256 challenge.
 */
class CodeVerifierUtil @Inject constructor() {

    /**
     * A single SecureRandom per instance, reused for every verifier.
     */
    private val random = SecureRandom()

    fun generateCodeVerifier(): String {
        val bytes = ByteArray(VERIFIER_BYTES)
        random.nextBytes(bytes)
        return encode(bytes)
    }

    /**
     * SHA-256 yields 32 bytes, which encode to 43 unpadded characters.
     */
    fun deriveCodeChallenge(codeVerifier: String): String =
        encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)))

    /**
     * Uses the URL-safe alphabet with no padding and no line breaks, as base64url requires.
     */
    private fun encode(bytes: ByteArray) =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    private companion object {
        // 64 random bytes encode to 86 unpadded Base64 characters, which falls inside the 43 to
        // 128 range that PKCE allows.
        const val VERIFIER_BYTES = 64
    }
}
