package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * Defines the mode the spotlight will be in.
 */
enum class SpotLightMode {
    /**
     * Stored by ordinal in fragment arguments, so keep the entry order stable.
     */
    TOGGLE,
    ICON,
    NONE,
}
