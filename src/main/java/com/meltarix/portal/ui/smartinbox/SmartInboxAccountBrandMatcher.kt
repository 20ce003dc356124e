package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Account

/**
 * The smart inbox is offered to the accounts of the German-speaking brands only.
 */
class SmartInboxAccountBrandMatcher {

    fun matches(account: Account): Boolean = account.isDach
}
