// Stand-in for the AppMon monitoring library (com.meltarix.portal.android.lib.appmon), which no
// registry serves: the client. It sends nothing over the network; each event is written to the log.
package com.meltarix.portal.android.lib.appmon

import android.content.Context
import android.util.Log
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Turns each event into one record (app, stream, name, time and the global attributes together with
 * the event's own) and logs it as a JSON line under the tag "AppMon".
 */
class AppMon private constructor(private val configuration: AppMonConfiguration) {

    fun sendEvent(event: AppMonEvent) {
        Log.i(TAG, toRecord(event, System.currentTimeMillis()).toString())
    }

    private fun toRecord(event: AppMonEvent, timestamp: Long): JSONObject {
        val attributes = JSONObject()
        configuration.globalAttributes.forEach { (key, value) -> attributes.put(key, value) }
        val stream: String
        when (event) {
            is AppMonEvent.Monitoring -> {
                stream = configuration.eventsStream
                event.attributes.forEach { (key, value) -> attributes.put(key, value) }
            }
            is AppMonEvent.Error -> {
                stream = configuration.errorsStream
                event.reason?.let { attributes.put("reason", it) }
            }
            is SingleDurationEvent -> {
                stream = configuration.performanceStream
                attributes.put("duration", event.duration)
            }
        }
        return JSONObject()
            .put("app", configuration.appName)
            .put("stream", stream)
            .put("name", event.name)
            .put("timestamp", timestamp)
            .put("attributes", attributes)
    }

    class Builder {
        /**
         * The client is given no network here, so the OkHttp client goes unused.
         */
        fun build(context: Context, configuration: AppMonConfiguration, okHttpClient: OkHttpClient): AppMon {
            return AppMon(configuration)
        }
    }

    private companion object {
        const val TAG = "AppMon"
    }
}
