package com.meltarix.portal.android.mail.netid.model

import android.content.Context
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.R
import com.meltarix.portal.android.mail.netid.ui.LoginType

/**
 * The texts of the netID screens: the account picker's from the app, the login screen's as the
 * remote config sets them for the login type.
 */
class NetIdTextsProvider(
    private val moduleAdapter: NetIdModuleAdapter,
    private val context: Context
) {

    val accountPickerTitle: String
        get() = context.getString(R.string.netid_account_picker_title)

    fun getHeadline(loginType: LoginType): String {
        val texts = moduleAdapter.configurableTexts
        return when (loginType) {
            LoginType.SOFT_LOGIN -> texts.softLoginHeadline
            LoginType.HARD_LOGIN -> texts.hardLoginHeadline
        }
    }

    /**
     * Holds "<VAR>" where the account name goes.
     */
    fun getText(loginType: LoginType): String {
        val texts = moduleAdapter.configurableTexts
        return when (loginType) {
            LoginType.SOFT_LOGIN -> texts.softLoginText
            LoginType.HARD_LOGIN -> texts.hardLoginText
        }
    }
}
