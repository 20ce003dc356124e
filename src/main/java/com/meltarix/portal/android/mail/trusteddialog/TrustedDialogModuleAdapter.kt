package com.meltarix.portal.android.mail.trusteddialog

/**
 * What the trusted-dialog module needs from the app; it needs nothing yet.
 */
interface TrustedDialogModuleAdapter
