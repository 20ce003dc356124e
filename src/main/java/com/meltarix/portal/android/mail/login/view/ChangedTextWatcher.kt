/*
 * Calls onTextChanged with the whole current text once each edit is complete; the two earlier
 * callbacks do nothing.
 */
package com.meltarix.portal.android.mail.login.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the field's text to onTextChanged after each change.
 */
class ChangedTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * A null Editable is passed on as an empty string.
     */
    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty())
    }
}
