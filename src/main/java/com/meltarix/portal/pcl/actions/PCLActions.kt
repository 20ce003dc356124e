package com.meltarix.portal.pcl.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/**
 * Turns an in-app card action into the intent that opens it inside this app.
 */
class PCLActions @Inject constructor(private val context: Context) {

    fun createViewIntent(action: Uri): Intent =
        Intent(Intent.ACTION_VIEW, action).setPackage(context.packageName)
}
