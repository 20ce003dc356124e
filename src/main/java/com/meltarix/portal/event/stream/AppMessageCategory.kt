/*
 * Kind of an app message; templated errors are always sent as ERROR.
 */
package com.meltarix.portal.event.stream

enum class AppMessageCategory {
    INFO,
    ERROR
}
