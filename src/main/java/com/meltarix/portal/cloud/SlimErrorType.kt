package com.meltarix.portal.cloud

/** The error codes the cloud upload screen returns under "key_result_error". */
enum class SlimErrorType(val code: Int) {
    UNKNOWN(0),
    QUOTA_EXCEEDED(1),
    NAME_TOO_LONG(2),
    NAME_NOT_VALID(3),
    FILE_NAME_CONFLICT(4),
    NETWORK(5);

    companion object {
        @JvmStatic
        fun fromInt(code: Int): SlimErrorType = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
