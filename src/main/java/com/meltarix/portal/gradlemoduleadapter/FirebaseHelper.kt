package com.meltarix.portal.gradlemoduleadapter

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Switches Firebase messaging on again once an account is signed in, so push tokens get created.
 */
class FirebaseHelper {

    fun enableFirebaseMessagingAutoInit() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }
}
