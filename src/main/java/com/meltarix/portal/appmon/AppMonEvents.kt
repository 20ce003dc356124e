/*
 * Names the app's own AppMon events. Each constant's string is the name that is reported, and its
 * type decides how MailAppMonProxy sends it: a MonitoringEventName becomes a monitoring event and
 * an ErrorEventName becomes an error event.
 */
package com.meltarix.portal.appmon

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * The app's own AppMon events.
 */
object AppMonEvents {
    @JvmField
    val HOST_ACTIVITY_RESUMED = MonitoringEventName("host_activity_resumed")

    @JvmField
    val CONFIG_DOWNLOADED = MonitoringEventName("config_downloaded")

    /**
     * This is the only error event here; all the others are monitoring events.
     */
    @JvmField
    val CONFIG_DOWNLOAD_FAILED = ErrorEventName("config_download_failed")

    @JvmField
    val REQUEST_DROP_WARN_LIMIT_REACHED = MonitoringEventName("request_drop_warn_limit_reached")

    @JvmField
    val REDUCE_REQUESTS_HEADER_RECEIVED = MonitoringEventName("reduce_requests_header_received")

    @JvmField
    val BLOCK_REQUESTS_CODE_RECEIVED = MonitoringEventName("block_requests_code_received")

    @JvmField
    val REQUEST_DELAYED_BY_TRAFFIC_CONTROL = MonitoringEventName("request_delayed_by_traffic_control")

    @JvmField
    val INBOX_AD_HIDDEN_WHILE_COPYING = MonitoringEventName("inbox_ad_hidden_while_copying")

    @JvmField
    val INBOX_AD_DELETED_HIDDEN_INBOX_AD_WHILE_UPDATING =
        MonitoringEventName("inbox_ad_deleted_hidden_inbox_ad_while_updating")

    @JvmField
    val LOGOUT_RECEIVED = MonitoringEventName("logout_received")
}
