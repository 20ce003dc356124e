package com.meltarix.portal.trusteddialog

import android.content.Context

import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModuleAdapter
import com.meltarix.portal.cocosconfig.CocosBucketProvider

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * The app's side of the trusted-dialog module. The module asks nothing of it yet, so it keeps
 * nothing of what it is built with.
 */
@Suppress("UNUSED_PARAMETER")
class TrustedDialogAdapter @Inject constructor(
    context: Context,
    cocosBucketProvider: CocosBucketProvider,
    okHttpClient: OkHttpClient
) : TrustedDialogModuleAdapter
