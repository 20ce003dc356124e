package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * The side of the screen the spotlight cutout is placed on.
 */
enum class SpotLightGravity {
    LEFT,
    RIGHT,
}
