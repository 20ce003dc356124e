// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes

/** The account's name and login, with an optional icon at the end. */
class AccountInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val nameView = TextView(context)
    private val loginView = TextView(context)

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(loginView)
    }

    fun setText(name: String, login: String) {
        nameView.text = name
        loginView.text = login
    }

    fun setRightIcon(@DrawableRes icon: Int) {
        loginView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0)
    }
}
