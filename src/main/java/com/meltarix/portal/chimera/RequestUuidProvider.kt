package com.meltarix.portal.chimera

import java.util.UUID

/**
 * Ids for the requests the app sends to the web app.
 */
open class RequestUuidProvider {
    open fun provideUuid(): String = UUID.randomUUID().toString()
}
