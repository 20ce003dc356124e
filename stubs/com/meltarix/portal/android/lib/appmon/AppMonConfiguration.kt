// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: the client's configuration.
package com.meltarix.portal.android.lib.appmon

import java.net.URI

/**
 * Where events would go (the base URL and one stream per kind of event), the reporting app's name
 * and the attributes attached to every event.
 */
class AppMonConfiguration(
    val baseUrl: URI,
    val eventsStream: String,
    val errorsStream: String,
    val performanceStream: String,
    val appName: String,
    val globalAttributes: Map<String, String>
)
