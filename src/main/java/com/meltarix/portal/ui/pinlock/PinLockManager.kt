package com.meltarix.portal.ui.pinlock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.meltarix.portal.MailApplication

import java.security.MessageDigest

import javax.inject.Inject

/**
 * The app lock: when the user has set a PIN, the app is locked (e.g. on leaving it or from the
 * lock menu item) and stays locked until the PIN is entered on the lock screen.
 */
class PinLockManager @Inject constructor(context: Context, mailApplication: MailApplication?) {

    /**
     * For previews, which have no application.
     */
    constructor(context: Context) : this(context, null)

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun isLockingEnabled(): Boolean = !sharedPreferences.getString(KEY_PIN, null).isNullOrEmpty()

    /**
     * Sets the PIN (only its hash is stored) and so switches locking on, unlocked for now.
     */
    fun enableLocking(pin: String) {
        sharedPreferences.edit().putString(KEY_PIN, hash(pin)).putBoolean(KEY_LOCKED, false).apply()
    }

    fun disableLocking() {
        sharedPreferences.edit().remove(KEY_PIN).remove(KEY_LOCKED).apply()
    }

    fun isPinCorrect(pin: String?): Boolean =
        pin != null && isLockingEnabled() && sharedPreferences.getString(KEY_PIN, null) == hash(pin)

    /**
     * Locked only while a PIN is set.
     */
    fun isLocked(): Boolean = isLockingEnabled() && sharedPreferences.getBoolean(KEY_LOCKED, false)

    fun setLocked() {
        if (isLockingEnabled()) {
            sharedPreferences.edit().putBoolean(KEY_LOCKED, true).apply()
        }
    }

    /**
     * Unlocks the app when the PIN matches.
     */
    fun unlock(pin: String): Boolean {
        val matches = isPinCorrect(pin)
        if (matches) {
            sharedPreferences.edit().putBoolean(KEY_LOCKED, false).apply()
        }
        return matches
    }

    /**
     * Puts the lock screen in front of the activity while the app is locked.
     */
    fun showPinLockIfNeeded(activity: Activity) {
        if (isLocked()) {
            activity.startActivity(
                Intent().setClassName(activity, LOCK_SCREEN_ACTIVITY)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
        }
    }

    private fun hash(pin: String): String =
        MessageDigest.getInstance("SHA-256").digest(pin.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private companion object {
        const val PREFERENCES_NAME = "pin_lock"
        const val KEY_PIN = "pin"
        const val KEY_LOCKED = "locked"
        const val LOCK_SCREEN_ACTIVITY = "com.meltarix.portal.ui.pinlock.LockScreenActivity"
    }
}
