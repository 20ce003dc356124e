/*
 * State of the public key import widget: whether it is shown, whether the key is still loading,
 * and the key's sender.
 */
package com.meltarix.portal.ui.maildetails.viewitem

data class PublicKeyImportWidgetItem(val showKeyWidget: Boolean, val isKeyLoading: Boolean, val keySender: String)
