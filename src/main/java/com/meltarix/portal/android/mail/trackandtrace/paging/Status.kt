/*
 * Three states an operation can report: running, succeeded, failed.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}
