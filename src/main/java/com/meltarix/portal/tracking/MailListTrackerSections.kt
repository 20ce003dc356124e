package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

/**
 * Holds the event pixel names and label fragments used for tracking on the mail list; each
 * TrackerSection wraps the pixel name string sent to tracking.
 */
class MailListTrackerSections {

    companion object {
        /**
         * Prefix only; the folder name value is appended after the equals sign.
         */
        const val LABEL_FOLDER_NAME = "foldername="
        /**
         * Complete key and value pair, used as is to mark that the list comes from a search.
         */
        const val LABEL_SOURCE_SEARCH = "source=search"

        /*
         * EVENTS
         */
        /**
         * User clicked to load more mails.
         */
        @kotlin.jvm.JvmField
        val LOAD_MORE_MAILS_CLICKED = TrackerSection("event.maillist.loadmore.clicked")

        /**
         * Delete an mail swipe via left or right.
         */
        @kotlin.jvm.JvmField
        val MAILLIST_DELETE_BY_SWIPE = TrackerSection("event.maillist.delete.swipe")

        /**
         * Indicate that an attachment preview has been opened.
         */
        @kotlin.jvm.JvmField
        val MAILLIST_ATTACHMENT_CLICK = TrackerSection("click.maillist.attachment.preview.open")

        /**
         * The four bottom teaser pixels share one prefix and differ only in the last segment, so
         * view, close, cancel and action stay grouped in reports.
         */
        @kotlin.jvm.JvmField
        val BOTTOM_TEASER_UPSELL_VIEW = TrackerSection("event.maillist.bottomteaser.view")

        @kotlin.jvm.JvmField
        val BOTTOM_TEASER_UPSELL_CLOSE = TrackerSection("event.maillist.bottomteaser.close")

        @kotlin.jvm.JvmField
        val BOTTOM_TEASER_UPSELL_CANCEL = TrackerSection("event.maillist.bottomteaser.cancel")

        @kotlin.jvm.JvmField
        val BOTTOM_TEASER_UPSELL_ACTION = TrackerSection("event.maillist.bottomteaser.action")

        /**
         * The Google inbox ad got no fill
         */
        @kotlin.jvm.JvmField
        val PROGRAMMATIC_INBOX_AD_NO_FILL = TrackerSection("event.inboxad.google.nofill")

        /**
         * The mail tab got selected; sent once per shown folder and account.
         */
        @kotlin.jvm.JvmField
        val MAILLIST_TAB_SELECTED = TrackerSection("event.maillist.tab.selected")

        /**
         * Category Navigation got opened
         */
        @kotlin.jvm.JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_OPENED = TrackerSection("click.smartinbox.category.inlinenav.open")

        /**
         * Category Navigation got closed
         */
        @kotlin.jvm.JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_CLOSED = TrackerSection("click.smartinbox.category.inlinenav.close")

        /**
         * Jump to top when category navigation is open
         */
        @kotlin.jvm.JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_JUMP_TO_TOP =
            TrackerSection("click.smartinbox.category.inlinenav.jump")

        /**
         * User started the in app review flow.
         */
        @kotlin.jvm.JvmField
        val MAILLIST_START_IN_APP_REVIEW_FLOW = TrackerSection("event.mail.inappreview.launch")

        val MAILLIST_TOGGLE_STAR_INLINE = TrackerSection(
            "event.maillist.toggle_star.inline"
        )

        val MAILLIST_FOLDER_MANAGEMENT_CLICK = TrackerSection(
            "event.maillist.foldermanagement.click"
        )

        val MAILLIST_TRUSTED = TrackerSection(
            "event.maillist.trusted"
        )

        /**
         * Pixel name says "expose" although the constant is named PGA_MAILLIST; renaming either
         * one changes what reports match.
         */
        val PGA_MAILLIST = TrackerSection(
            "event.maillist.mail.expose"
        )

        /**
         * Indicate opened filter menu.
         */
        @kotlin.jvm.JvmField
        val OPEN_FILTER_MENU_EVENT = TrackerSection("event.maillist.filter.click")

        /**
         * Tracking selection of ONEInbox.
         */
        @kotlin.jvm.JvmField
        val SELECT_ONEINBOX_EVENT = TrackerSection("click.maillist.oneinbox.enable")

        /**
         * Tracking deselection of ONEInbox.
         */
        @kotlin.jvm.JvmField
        val DESELECT_ONEINBOX_EVENT = TrackerSection("click.maillist.oneinbox.disable")

        /**
         * Tracking select filter unread.
         */
        @kotlin.jvm.JvmField
        val SELECT_UNREAD_FILTER_EVENT = TrackerSection("event.maillist.filter.unread.select")

        /**
         * Tracking deselect filter unread.
         */
        @kotlin.jvm.JvmField
        val DESELECT_UNREAD_FILTER_EVENT = TrackerSection("event.maillist.filter.unread.deselect")

        /**
         * Tracking select filter attachment.
         */
        @kotlin.jvm.JvmField
        val SELECT_ATTACHMENT_FILTER_EVENT = TrackerSection("event.maillist.filter.attachments.select")

        /**
         * Tracking deselect filter attachment.
         */
        @kotlin.jvm.JvmField
        val DESELECT_ATTACHMENT_FILTER_EVENT = TrackerSection("event.maillist.filter.attachments.deselect")

        /**
         * Tracking select filter favorites.
         */
        @kotlin.jvm.JvmField
        val SELECT_FAVORITES_FILTER_EVENT = TrackerSection("event.maillist.filter.favorite.select")

        /**
         * Tracking deselect filter favorites.
         */
        @kotlin.jvm.JvmField
        val DESELECT_FAVORITES_FILTER_EVENT = TrackerSection("event.maillist.filter.favorite.deselect")

        /**
         * Tracking when all PGA images are loaded
         */
        @kotlin.jvm.JvmField
        val ALL_PGA_IMAGES_LOADED_EVENT = TrackerSection("event.maillist.mail.schemaorg.imageload.success")

        /**
         * Tracking when all PGA  images are failed to load.
         */
        @kotlin.jvm.JvmField
        val FAIL_PGA_IMAGES_LOAD_EVENT = TrackerSection("event.maillist.mail.schemaorg.imageload.error")

        /**
         * Tracking the selection of the move target folder
         */
        @kotlin.jvm.JvmField
        val MOVE_CLICK_TARGET_FOLDER = TrackerSection("click.mail.move.targetfolder.select")

        /**
         * Track that the accessibility service is used
         */
        @kotlin.jvm.JvmField
        val ACCESSIBILITY_USED = TrackerSection("event.accessibility.inuse")

        /**
         * Scrolling to load more is kept apart from LOAD_MORE_MAILS_CLICKED so the two triggers
         * can be counted separately.
         */
        @kotlin.jvm.JvmField
        val LOAD_MORE_MAILS_SCROLL = TrackerSection("event.maillist.loadmore.scrolling")

        /**
         * The triangle spotlight pixels share the prefix "maillist.oneinbox.spotlight.triangle";
         * "view" is an event, while dismiss, back, expand and collapse are clicks.
         */
        @kotlin.jvm.JvmField
        val EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT = TrackerSection("event.maillist.oneinbox.spotlight.triangle.view")

        @kotlin.jvm.JvmField
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.dismiss")

        @kotlin.jvm.JvmField
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.dismiss.back")

        @kotlin.jvm.JvmField
        val EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.expand")

        @kotlin.jvm.JvmField
        val EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.collapse")

        /**
         * The toggle spotlight pixels mirror the triangle set under "spotlight.toggle".
         */
        @kotlin.jvm.JvmField
        val TOGGLE_SPOTLIGHT_SHOWN_EVENT = TrackerSection("event.maillist.oneinbox.spotlight.toggle.view")

        @kotlin.jvm.JvmField
        val TOGGLE_SPOTLIGHT_TOGGLE_DISMISSED_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.toggle.dismiss")

        @kotlin.jvm.JvmField
        val TOGGLE_SPOTLIGHT_TOGGLE_DISMISSED_BACK_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.toggle.dismiss.back")

        @kotlin.jvm.JvmField
        val TOGGLE_SPOTLIGHT_TOGGLE_CLICKED_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.toggle")

        /**
         * Tracking when ONEInbox was enabled due to the remote setting.
         */
        val TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT =
            TrackerSection("event.maillist.oneinbox.enable.fromRemoteSetting")

        /**
         * Tracking when ONEInbox was disabled due to the remote setting.
         */
        val TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT =
            TrackerSection("event.maillist.oneinbox.disable.fromRemoteSetting")

        /**
         * The Criteo inbox ad got no fill
         */
        val CRITEO_INBOX_AD_NO_FILL = TrackerSection("event.inboxad.criteo.nofill")

        /**
         * Advertisement shown
         */
        @kotlin.jvm.JvmField
        val ADVERTISEMENT_SHOWN = TrackerSection("event.advertisement.shown")

        /**
         * Interstitial Ad close
         */
        @kotlin.jvm.JvmField
        val INTERSTITIAL_CLOSE = TrackerSection("event.interstitialad.close")

        /**
         * User is jumping from mail view to maillist
         */
        @kotlin.jvm.JvmField
        val MAILLIST_JUMP_BACK_FROM_MAILLIST = TrackerSection("event.jump.mailview.to.maillist")

        /**
         * User enabled the newsletter view from the newsletter menu.
         */
        @kotlin.jvm.JvmField
        val NLWV_USER_ENABLE = TrackerSection("click.nlwv.NewsletterMenu.enable")
    }

}
