/*
 * Maps brand identifiers in string or integer form to enum constants, falling back to UNKNOWN for
 * any value that matches no constant.
 */
package com.meltarix.portal.android.mail.account.data

enum class AccountBrand(val value: String, val intValue: Int) {
    GMX("gmx", 0),
    WEBDE("webde", 1),
    MAILCOM("mailcom", 2),
    EUE("eue", 3),
    UNKNOWN("unknown", 4),
    GMXNET("gmxde", 5),
    GMXCOM("gmxcom", 6);

    companion object {
        /**
         * Scans the constants in declaration order, so getFromString("gmxde") returns GMXNET and
         * getFromString("gmx") returns GMX.
         */
        fun getFromString(brand: String): AccountBrand {
            for (item in values()) {
                if (item.value == brand) return item
            }
            return UNKNOWN
        }

        @JvmStatic
        fun getFromInt(brand: Int): AccountBrand {
            for (item in values()) {
                if (item.intValue == brand) return item
            }
            return UNKNOWN
        }
    }
}
