package com.meltarix.portal.android.mail.trackandtrace.paging

/**
 * State of a load: running, done, or failed with its cause.
 */
data class NetworkState private constructor(
    val status: Status,
    val throwable: Throwable? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)

        fun error(throwable: Throwable?) = NetworkState(Status.FAILED, throwable)
    }
}
