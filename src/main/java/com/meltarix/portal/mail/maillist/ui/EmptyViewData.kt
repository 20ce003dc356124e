/*
 * Bundles the animation, title and body text resources for an empty mail list and picks them by
 * context. fromFolderType maps numeric folder type codes to a set. The other factories cover
 * filters, folder management, orders, search and order mails with fixed sets or two-way choices.
 * forOrders delegates to fromFolderType with code 11 when it is not hidden.
 */
package com.meltarix.portal.mail.maillist.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes

import com.meltarix.portal.mail.maillist.R

/**
 * The three fields are resource IDs, and as a data class, instances with the same IDs compare
 * equal.
 */
data class EmptyViewData(
    @RawRes val emptyStateAnimRes: Int,
    @StringRes val emptyStateTitleTextId: Int,
    @StringRes val emptyStateContentTextId: Int
) {
    companion object {

        /**
         * Handles codes -1 to 12 and 14. Code 13 and any other value get the fallback texts with
         * the default animation. Codes 6 and 7 share the default animation but use their own
         * texts, and -1 shows the inbox set.
         */
        @Suppress("CyclomaticComplexMethod")
        @JvmStatic
        fun fromFolderType(folderType: Int, isOneInboxEnabledAndActive: Boolean) =
            when (folderType) {
                // outbox
                4 -> EmptyViewData(
                    R.raw.empty_state_folder_outbox,
                    R.string.empty_list_outbox_title,
                    R.string.empty_list_outbox_text
                )

                // regular folder
                7 -> EmptyViewData(
                    R.raw.empty_state_folder_default,
                    R.string.empty_list_folder_title,
                    R.string.empty_list_folder_text
                )

                // inbox
                0 -> EmptyViewData(
                    R.raw.empty_state_folder_inbox,
                    R.string.empty_list_inbox_title,
                    R.string.empty_list_inbox_text
                )

                // sent
                2 -> EmptyViewData(
                    R.raw.empty_state_folder_sent,
                    R.string.empty_list_sent_title,
                    R.string.empty_list_sent_text
                )

                // trash
                3 -> EmptyViewData(
                    R.raw.empty_state_folder_trash,
                    R.string.empty_list_trash_title,
                    R.string.empty_list_trash_text
                )

                // drafts
                1 -> EmptyViewData(
                    R.raw.empty_state_folder_drafts,
                    R.string.empty_list_drafts_title,
                    R.string.empty_list_drafts_text
                )

                // spam
                5 -> EmptyViewData(
                    R.raw.empty_state_folder_spam,
                    R.string.empty_list_spam_title,
                    R.string.empty_list_spam_text
                )

                // unknown
                6 -> EmptyViewData(
                    R.raw.empty_state_folder_default,
                    R.string.empty_list_unknown_title,
                    R.string.empty_list_unknown_text
                )

                // favourites
                9 -> EmptyViewData(
                    R.raw.empty_state_folder_favourite,
                    R.string.empty_list_favourites_title,
                    R.string.empty_list_favourites_text
                )

                // archive
                8 -> EmptyViewData(
                    R.raw.empty_state_folder_archive,
                    R.string.empty_list_archive_title,
                    R.string.empty_list_archive_text
                )

                // orders
                11 -> EmptyViewData(
                    R.raw.empty_state_folder_orders,
                    R.string.empty_list_orders_title,
                    R.string.empty_list_orders_text
                )

                // general
                12 -> {
                    // With one-inbox active, the general folder (12) shows the same set as the
                    // inbox (0).
                    if (isOneInboxEnabledAndActive) {
                        EmptyViewData(
                            R.raw.empty_state_folder_inbox,
                            R.string.empty_list_inbox_title,
                            R.string.empty_list_inbox_text
                        )
                    } else {
                        // Without one-inbox, the general folder gets its own animation and texts.
                        EmptyViewData(
                            R.raw.empty_state_folder_general,
                            R.string.empty_list_general_title,
                            R.string.empty_list_general_text
                        )
                    }
                }

                // newsletter
                10 -> EmptyViewData(
                    R.raw.empty_state_folder_newsletter,
                    R.string.empty_list_newsletter_title,
                    R.string.empty_list_newsletter_text
                )

                // social media
                14 -> EmptyViewData(
                    R.raw.empty_state_folder_social_media,
                    R.string.empty_list_social_media_title,
                    R.string.empty_list_social_media_text
                )

                // -1 (undefined folder type) is treated like the inbox
                -1 -> EmptyViewData(
                    R.raw.empty_state_folder_inbox,
                    R.string.empty_list_inbox_title,
                    R.string.empty_list_inbox_text
                )

                else -> EmptyViewData(
                    R.raw.empty_state_folder_default,
                    R.string.empty_list_fallback_title,
                    R.string.empty_list_fallback_text
                )
            }

        /**
         * Used when a folder filter leaves nothing to show. The result is fixed and does not
         * depend on the folder type.
         */
        @JvmStatic
        fun forFolderFilter() = EmptyViewData(
            R.raw.empty_state_folder_filter,
            R.string.empty_list_filter_title,
            R.string.empty_list_filter_text
        )

        fun forFolderManagement(): EmptyViewData = EmptyViewData(
            R.raw.empty_state_folder_default,
            R.string.empty_list_folder_management_title,
            R.string.empty_list_folder_management_text
        )

        /**
         * A hidden state uses the orders animation with its own hidden texts. Otherwise the result
         * equals fromFolderType(11), where isOneInboxEnabledAndActive has no effect because only
         * code 12 reads it.
         */
        @JvmStatic
        fun forOrders(isHidden: Boolean, isOneInboxEnabledAndActive: Boolean) = if (isHidden) {
            EmptyViewData(
                R.raw.empty_state_folder_orders,
                R.string.my_orders_empty_view_headline_hidden,
                R.string.my_orders_empty_view_text_hidden
            )
        } else {
            fromFolderType(11, isOneInboxEnabledAndActive)
        }

        /**
         * An empty query shows the search prompt set, and a non-empty query with no results shows
         * the nothing-found set.
         */
        @JvmStatic
        fun forSearch(isSearchQueryEmpty: Boolean) = if (isSearchQueryEmpty) {
            EmptyViewData(
                R.raw.empty_state_folder_search,
                R.string.empty_list_search_title,
                R.string.empty_list_search_text
            )
        } else {
            EmptyViewData(
                R.raw.empty_state_folder_search_no_results,
                R.string.empty_list_search_nothing_found_title,
                R.string.empty_list_search_nothing_found_text
            )
        }

        /**
         * Shares the orders animation with code 11 but uses texts specific to a single order's
         * mails.
         */
        @JvmStatic
        fun forOrderMails() = EmptyViewData(
            R.raw.empty_state_folder_orders,
            R.string.empty_list_specific_order_mails_title,
            R.string.empty_list_specific_order_mails_text
        )
    }
}
