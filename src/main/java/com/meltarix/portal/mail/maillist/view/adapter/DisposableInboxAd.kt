package com.meltarix.portal.mail.maillist.view.adapter

/**
 * An inbox ad row that holds ad resources until the list releases them.
 */
interface DisposableInboxAd {
    fun disposeResources()
}
