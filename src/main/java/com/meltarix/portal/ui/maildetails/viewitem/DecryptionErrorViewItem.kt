package com.meltarix.portal.ui.maildetails.viewitem

/** errorMessage is shown in a snackbar, messageBody (HTML) in place of the mail body. */
data class DecryptionErrorViewItem(val errorMessage: CharSequence, val messageBody: String)
