package com.meltarix.portal.smartinbox

/** The smart-inbox header shown above a mail, after the category of the mail. */
enum class SmartHeaderType {
    NONE, IMPORTANT, NEWSLETTER, TNT, SOCIAL_MEDIA, CONTRACT
}
