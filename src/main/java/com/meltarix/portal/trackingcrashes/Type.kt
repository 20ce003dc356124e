package com.meltarix.portal.trackingcrashes

/**
 * Kind of a breadcrumb: USER marks a step the user started.
 */
enum class Type {
    DEFAULT,
    USER
}
