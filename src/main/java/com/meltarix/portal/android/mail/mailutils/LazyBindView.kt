package com.meltarix.portal.android.mail.mailutils

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

/**
 * Finds the activity's view on first read, after setContentView, and runs init on it once.
 */
fun <T : View> Activity.lazyBindView(@IdRes id: Int, init: T.() -> Unit = {}): Lazy<T> = lazyUnsync {
    requireViewById<T>(id).apply(init)
}
