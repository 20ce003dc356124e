package com.meltarix.portal.pcl

/**
 * Where a promo card is shown; a card's display filter names it as "location".
 */
enum class PclLocation {
    MAIL_LIST,
    MY_ORDERS,
}
