package com.meltarix.portal.ui.permissionPlayOut

data class UPPPropertyDetail(
    val name: String,
)
