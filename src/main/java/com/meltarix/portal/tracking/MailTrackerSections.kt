/*
 * Defines the tracking pixel names as shared TrackerSection constants, grouped by feature under
 * comment headings. Each name has dot-separated parts: first the kind ("click", "event" or "pi"),
 * then the screen or feature, then the action. For example, "click.mailview.fab.reply" is a click
 * on the mail view's reply button. The constant's name and its string are independent, so renaming
 * a constant keeps the reported pixel, while editing a string changes what is reported.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Event pixel names of the mail app outside the mail list (see [MailListTrackerSections]); each
 * TrackerSection wraps the pixel name sent to tracking.
 */
class MailTrackerSections {

    companion object {
        // App and host activity
        @JvmField
        val ACTIVITY_SCREEN_TIME = TrackerSection("event.app.activity.screentime")
        @JvmField
        val APP_MOVED_TO_BACKGROUND = TrackerSection("event.app.background")
        @JvmField
        val ESIM_CAPABILITIES = TrackerSection("event.app.esim.capabilities")
        /**
         * Both host-activity checks share the "event.hostactivity.check." prefix and differ only
         * in their last part, so a prefix match counts both.
         */
        @JvmField
        val HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS = TrackerSection("event.hostactivity.check.interceptions")
        @JvmField
        val HOSTACTIVITY_CHECK_FOR_PPP = TrackerSection("event.hostactivity.check.ppp")
        /**
         * Each tab has a pair of pixels: "click.hostactivity.tab.<tab>" for the tap and
         * "event.hostactivity.tab.<tab>.selected" for the selection, for file, mail and news
         * alike.
         */
        @JvmField
        val HOSTACTIVITY_TAB_CLICK_FILE = TrackerSection("click.hostactivity.tab.file")
        @JvmField
        val HOSTACTIVITY_TAB_CLICK_MAIL = TrackerSection("click.hostactivity.tab.mail")
        @JvmField
        val HOSTACTIVITY_TAB_CLICK_NEWS = TrackerSection("click.hostactivity.tab.news")
        @JvmField
        val HOSTACTIVITY_TAB_SELECTED_FILE = TrackerSection("event.hostactivity.tab.file.selected")
        @JvmField
        val HOSTACTIVITY_TAB_SELECTED_MAIL = TrackerSection("event.hostactivity.tab.mail.selected")
        @JvmField
        val HOSTACTIVITY_TAB_SELECTED_NEWS = TrackerSection("event.hostactivity.tab.news.selected")
        /**
         * The pixel is shorter than the constant name ("event.push.norefresh.untilappstart"), so
         * reports have to be searched by the string.
         */
        @JvmField
        val NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START = TrackerSection("event.push.norefresh.untilappstart")
        /**
         * Unlike the rest of this group, this is a "pi." name.
         */
        @JvmField
        val HELP_AND_FEEDBACK_OPEN = TrackerSection("pi.helpandfeedback")

        // In-app purchase
        @JvmField
        val IAP_API_ERROR = TrackerSection("event.iap.api.error")
        /**
         * The purchase, success and error pixels share "event.iap.api.", while the landing page
         * uses one click and one pi name.
         */
        @JvmField
        val IAP_API_PURCHASE = TrackerSection("event.iap.api.purchase")
        @JvmField
        val IAP_API_SUCCESS = TrackerSection("event.iap.api.success")
        @JvmField
        val IAP_LANDINGPAGE_BACK = TrackerSection("click.iap.landingpage.back")
        @JvmField
        val IAP_LANDINGPAGE_VIEW = TrackerSection("pi.iap.landingpage")
        /**
         * A cancel by the user is reported as an event, not as a click.
         */
        @JvmField
        val IAP_USER_CANCELLED = TrackerSection("event.iap.user.cancelled")

        // Re-login after a failed login
        @JvmField
        val LOGIN_FAILED_RELOGIN_VIEW = TrackerSection("pi.login.failed.relogin")
        /**
         * The error and success events extend the view's path "login.failed.relogin" with ".error"
         * and ".success", but carry the "event." kind instead of "pi.".
         */
        @JvmField
        val LOGIN_FAILED_RELOGIN_VIEW_ERROR = TrackerSection("event.login.failed.relogin.error")
        @JvmField
        val LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS = TrackerSection("event.login.failed.relogin.success")
        /**
         * The notification tap sits under "click.notification.", apart from the relogin view's own
         * clicks under "click.login.failed.relogin.".
         */
        @JvmField
        val CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN = TrackerSection("click.notification.login.failed.relogin")
        @JvmField
        val CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD = TrackerSection("click.login.failed.relogin.forgotpassword")
        @JvmField
        val CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT = TrackerSection("click.login.failed.relogin.removeaccount")

        // Mail list
        @JvmField
        val MAILLIST = TrackerSection("pi.maillist")
        /**
         * "pi.maillist.first" extends "pi.maillist", so a prefix match on the latter also counts
         * the first-view pixel.
         */
        @JvmField
        val MAILLIST_FIRST = TrackerSection("pi.maillist.first")
        @JvmField
        val MAILLIST_PULL_TO_REFRESH = TrackerSection("event.maillist.pulltorefresh")
        @JvmField
        val MAILLIST_DELETE = TrackerSection("click.maillist.delete")
        @JvmField
        val MAILLIST_DESELECT_ALL = TrackerSection("click.maillist.deselectall")
        @JvmField
        val MAILLIST_SELECT_ALL = TrackerSection("click.maillist.selectall")
        @JvmField
        val MAILLIST_FORWARD = TrackerSection("click.maillist.forward")
        @JvmField
        val MAILLIST_REPLY = TrackerSection("click.maillist.reply")
        @JvmField
        val MAILLIST_REPLY_ALL = TrackerSection("click.maillist.replyall")
        /**
         * The word order differs from the constant: MARK_AS_SPAM becomes "spam.mark" and
         * MARK_AS_NOT_SPAM becomes "spam.unmark".
         */
        @JvmField
        val MAILLIST_MARK_AS_SPAM = TrackerSection("click.maillist.spam.mark")
        @JvmField
        val MAILLIST_MARK_AS_NOT_SPAM = TrackerSection("click.maillist.spam.unmark")
        @JvmField
        val MAILLIST_TOGGLE_READ = TrackerSection("click.maillist.toggle.read")
        @JvmField
        val MAILLIST_TOGGLE_STAR = TrackerSection("click.maillist.toggle.star")
        /**
         * The reminder has an event ending in ".view" when shown and a click without that suffix
         * when tapped.
         */
        @JvmField
        val MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN = TrackerSection("event.maillist.loginwizard.reminder.view")
        @JvmField
        val MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED = TrackerSection("click.maillist.loginwizard.reminder")
        /**
         * Reported under "click.maillist.move" although the constant name lacks the MAILLIST_
         * prefix.
         */
        @JvmField
        val MOVE_MAILS_CLICK_ACTION_LIST = TrackerSection("click.maillist.move")
        /**
         * These three are drawer pixels under "click.navigationdrawer.", kept in the mail list
         * group.
         */
        @JvmField
        val FOLDER_REFRESH = TrackerSection("click.navigationdrawer.folder.refresh")
        @JvmField
        val VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK = TrackerSection("click.navigationdrawer.virtualfolder")
        @JvmField
        val NAVIGATION_DRAWER_IAP_CLICK = TrackerSection("click.navigationdrawer.iap")
        /**
         * The smart-inbox pixels use the "smartinbox" part, not "maillist".
         */
        @JvmField
        val SMART_INBOX_CATEGORY_SHOWN = TrackerSection("pi.smartinbox.category")
        @JvmField
        val SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW = TrackerSection("event.smartinbox.onboarding.drawerentry.view")
        @JvmField
        val SMART_INBOX_ONBOARDING_VIEW = TrackerSection("event.smartinbox.onboarding.view")
        @JvmField
        val SMART_INBOX_ONBOARDING_CLOSE = TrackerSection("click.smartinbox.onboarding.close")

        // Mail sync failures; the label carries the exception name
        @JvmField
        val MAILSYNC_FAILURE = TrackerSection("event.mailsync.failure")
        /**
         * The internal, load-more and missing-mails failures each add one part between
         * "event.mailsync." and ".failure".
         */
        @JvmField
        val MAILSYNC_INTERNAL_FAILURE = TrackerSection("event.mailsync.internal.failure")
        @JvmField
        val MAILSYNC_LOAD_MORE_FAILURE = TrackerSection("event.mailsync.loadmore.failure")
        @JvmField
        val MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE = TrackerSection("event.mailsync.missingmails.failure")

        // Mail view
        @JvmField
        val MESSAGEVIEW = TrackerSection("pi.mailview")
        /**
         * A mail view pixel ("event.mailview.body...") although the name has no MAILVIEW_ prefix.
         */
        @JvmField
        val BODY_DOWNLOAD_FAILED = TrackerSection("event.mailview.body.download.failed")
        @JvmField
        val GOOGLE_ADS_PRELOAD_FROM_MAILVIEW_NOTIFICATION = TrackerSection("event.mailview.googleads.preload.notification")
        @JvmField
        val MAILVIEW_CLICK_BODY_LINK = TrackerSection("click.mailview.body.link")
        @JvmField
        val MAILVIEW_CLICK_PGA_BODY_LINK = TrackerSection("click.mailview.pga.body.link")
        @JvmField
        val MAILVIEW_DELETE = TrackerSection("click.mailview.delete")
        @JvmField
        val MAILVIEW_EXPAND_HEADER = TrackerSection("click.mailview.header.expand")
        /**
         * Enabling and disabling the favourite are separate pixels, not one toggle with a state.
         */
        @JvmField
        val MAILVIEW_FAVORITE_DISABLE = TrackerSection("click.mailview.favorite.disable")
        @JvmField
        val MAILVIEW_FAVORITE_ENABLE = TrackerSection("click.mailview.favorite.enable")
        @JvmField
        val MAILVIEW_FORWARD = TrackerSection("click.mailview.forward")
        @JvmField
        val MAILVIEW_LOCK_APP = TrackerSection("click.mailview.lockapp")
        @JvmField
        val MAILVIEW_MARK_AS_NOT_SPAM = TrackerSection("click.mailview.spam.unmark")
        @JvmField
        val MAILVIEW_MARK_AS_SPAM = TrackerSection("click.mailview.spam.mark")
        @JvmField
        val MAILVIEW_MARK_AS_UNREAD = TrackerSection("click.mailview.markunread")
        @JvmField
        val MAILVIEW_PRINT = TrackerSection("click.mailview.print")
        @JvmField
        val MAILVIEW_REPLY = TrackerSection("click.mailview.reply")
        @JvmField
        val MAILVIEW_REPLY_ALL = TrackerSection("click.mailview.replyall")
        /**
         * The FAB variants add ".fab." before the action, so they are counted apart from
         * "click.mailview.reply" and "click.mailview.replyall".
         */
        @JvmField
        val MAILVIEW_REPLY_ALL_FAB = TrackerSection("click.mailview.fab.replyall")
        @JvmField
        val MAILVIEW_REPLY_FAB = TrackerSection("click.mailview.fab.reply")
        @JvmField
        val MAILVIEW_SHOW_EXTERNAL_CONTENT = TrackerSection("click.mailview.externalcontent.show")
        /**
         * "always" is a separate pixel from the one-time "show", not a suffix on it.
         */
        @JvmField
        val MAILVIEW_SHOW_EXTERNAL_CONTENT_ALWAYS = TrackerSection("click.mailview.externalcontent.always")
        /**
         * Swipes between mails are events, one for each direction.
         */
        @JvmField
        val MAILVIEW_SWIPE_TO_NEXT_MAIL = TrackerSection("event.mailview.swipe.next")
        @JvmField
        val MAILVIEW_SWIPE_TO_PREVIOUS_MAIL = TrackerSection("event.mailview.swipe.previous")
        @JvmField
        val MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME = TrackerSection("click.mailview.lighttheme")
        @JvmField
        val MOVE_MAIL_CLICK_ACTION_MAIL_VIEW = TrackerSection("click.mailview.move")
        @JvmField
        val PERMISSION_FILESYSTEM_MAILVIEW_DENIED = TrackerSection("event.mailview.permission.filesystem.denied")
        @JvmField
        val PERMISSION_FILESYSTEM_MAILVIEW_GRANTED = TrackerSection("event.mailview.permission.filesystem.granted")
        @JvmField
        val PGA_MAILDETAIL = TrackerSection("event.mailview.pga")
        /**
         * The decrypted event sits under "mailview", while the setup code view sits under
         * "event.pgp.setup.".
         */
        @JvmField
        val PGP_MAIL_DECRYPTED = TrackerSection("event.mailview.pgp.decrypted")
        @JvmField
        val PGP_SETUP_ENTER_CODE_VIEW = TrackerSection("event.pgp.setup.entercode.view")
        @JvmField
        val TRUSTED_MAILDETAIL = TrackerSection("event.mailview.trusted")
        /**
         * The attachment list view is a "pi." name. Its save clicks extend
         * "click.mailview.attachmentlist.save." with ".cloud" or ".local".
         */
        @JvmField
        val ATTACHMENTLIST = TrackerSection("pi.mailview.attachmentlist")
        @JvmField
        val ATTACHMENT_LIST_SAVED_CLOUD = TrackerSection("click.mailview.attachmentlist.save.cloud")
        @JvmField
        val ATTACHMENT_LIST_SAVED_LOCAL = TrackerSection("click.mailview.attachmentlist.save.local")
        /**
         * Adds ".folder.open" to the local-save path, so a prefix match on ".save.local" counts
         * both.
         */
        @JvmField
        val ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN = TrackerSection("click.mailview.attachmentlist.save.local.folder.open")
        /**
         * Single-attachment pixels use ".attachment." where list pixels use ".attachmentlist.",
         * which keeps the two apart.
         */
        @JvmField
        val ATTACHMENT_OPENED = TrackerSection("click.mailview.attachment.open")
        @JvmField
        val ATTACHMENT_SAVED_CLOUD = TrackerSection("click.mailview.attachment.save.cloud")

        // Smart services and orders
        @JvmField
        val SMART_SERVICE_CATEGORY_CLICK = TrackerSection("click.smartservice.category")
        /**
         * The smart service clicks and the view share "smartservice", each with its own action
         * part.
         */
        @JvmField
        val SMART_SERVICE_LINK_CLICK = TrackerSection("click.smartservice.link")
        @JvmField
        val SMART_SERVICE_SHOWN = TrackerSection("event.smartservice.view")
        /**
         * The category link pixels sit under "smartinbox.category.link" although they are grouped
         * with smart services.
         */
        @JvmField
        val CATEGORY_LINK_CLICK = TrackerSection("click.smartinbox.category.link")
        @JvmField
        val CATEGORY_LINK_VIEW = TrackerSection("event.smartinbox.category.link.view")
        /**
         * Both my-orders pixels are under "tnt.myorders", one a click and one an event.
         */
        @JvmField
        val TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK = TrackerSection("click.tnt.myorders.relatedmails")
        @JvmField
        val TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW = TrackerSection("event.tnt.myorders.shipperlogo.view")

        /**
         * The smart view pair shares "tnt.smartview" with a view event and a tracking-link click.
         */
        @JvmField
        val TNT_EVENT_SMART_VIEW_VIEW = TrackerSection("event.tnt.smartview.view")
        @JvmField
        val TNT_EVENT_SMART_VIEW_TRACKING_LINK_CLICK = TrackerSection("click.tnt.smartview.trackinglink")

        // Post avise
        @JvmField
        val POST_AVISE_WEBVIEW_VIEW = TrackerSection("event.postavise.webview.view")

        // Mail quota
        @JvmField
        val MAIL_QUOTA_FULL_NOTIFICATION = TrackerSection("event.notification.mailquota.full.view")
        /**
         * The quota notification's view event ends in ".view", while its click has no suffix.
         */
        @JvmField
        val MAIL_QUOTA_FULL_NOTIFICATION_CLICK = TrackerSection("click.notification.mailquota.full")

        // News
        @JvmField
        val NEWS_NOTIFICATION_CLICK = TrackerSection("click.notification.news")
        /**
         * The automatic switch-on adds ".auto" to "click.news.push.on", so a prefix match on the
         * latter counts both.
         */
        @JvmField
        val NEWS_PUSH_ON = TrackerSection("click.news.push.on")
        @JvmField
        val NEWS_PUSH_ON_AUTO = TrackerSection("click.news.push.on.auto")
        @JvmField
        val NEWS_REFRESH_CLICK = TrackerSection("click.news.refresh")

        // Permission play-out layer, in the order of its flow
        @JvmField
        val PPP_LAYER_INIT = TrackerSection("event.ppp.layer.init")
        /**
         * The traco request is reported as a start and done pair with a shared
         * "event.ppp.layer.traco.request." prefix.
         */
        @JvmField
        val PPP_LAYER_REQUEST_TRACO_START = TrackerSection("event.ppp.layer.traco.request.start")
        @JvmField
        val PPP_LAYER_REQUEST_TRACO_DONE = TrackerSection("event.ppp.layer.traco.request.done")
        @JvmField
        val PPP_LAYER_SHOW_REQUEST = TrackerSection("event.ppp.layer.show.request")
        @JvmField
        val PPP_LAYER_SHOW_BLOCKING_PROGRESS = TrackerSection("event.ppp.layer.show.blockingprogress")
        @JvmField
        val PPP_LAYER_SHOWN = TrackerSection("event.ppp.layer.shown")
        @JvmField
        val PPP_LAYER_SHOW_RESUMED = TrackerSection("event.ppp.layer.show.resumed")
        @JvmField
        val PPP_LAYER_CLOSE_REQUEST = TrackerSection("event.ppp.layer.close.request")
        /**
         * Closes by the user (back press or cross) are click pixels. Cancel, errors, maximum show
         * time and time-out are events.
         */
        @JvmField
        val PPP_LAYER_CLOSED_BY_USER_BACK_PRESS = TrackerSection("click.ppp.layer.close.back")
        @JvmField
        val PPP_LAYER_CLOSED_BY_USER_CROSS = TrackerSection("click.ppp.layer.close.cross")
        @JvmField
        val PPP_LAYER_CANCELLED = TrackerSection("event.ppp.layer.cancelled")
        @JvmField
        val PPP_LAYER_ERROR_LOADING = TrackerSection("event.ppp.layer.error.loading")
        @JvmField
        val PPP_LAYER_ERROR_WHEN_SHOW = TrackerSection("event.ppp.layer.error.show")
        @JvmField
        val PPP_LAYER_MAX_SHOW_TIME_REACHED = TrackerSection("event.ppp.layer.maxshowtime")
        @JvmField
        val PPP_LAYER_TIME_OUT_REACHED = TrackerSection("event.ppp.layer.timeout")

        // Settings
        @JvmField
        val SETTINGS_ABOUT_IMPRINT = TrackerSection("click.settings.about.imprint")
        /**
         * The about links each have their own click pixel under "click.settings.about.".
         */
        @JvmField
        val SETTINGS_ABOUT_TERMS = TrackerSection("click.settings.about.terms")
        @JvmField
        val SETTINGS_ABOUT_DATA_PRIVACY = TrackerSection("click.settings.about.dataprivacy")
        /**
         * The PIN lock on and off pixels are events, not clicks.
         */
        @JvmField
        val SETTINGS_PIN_LOCK_ON = TrackerSection("event.settings.pinlock.on")
        @JvmField
        val SETTINGS_PIN_LOCK_OFF = TrackerSection("event.settings.pinlock.off")
    }
}
