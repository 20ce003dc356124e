package com.meltarix.portal.news.webview

import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.preferences.NewsAccountFilter

/**
 * Builds the extra HTTP headers of the news web view. The map is mutable: the fragment adds the
 * Authorization header to it once a token arrives.
 */
class NewsHeaderProvider(private val newsAccountFilter: NewsAccountFilter) {

    fun provideAdditionHeaders(deviceInfoCreator: DeviceInfoCreator): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers[HEADER_DEVICE_INFO] = deviceInfoCreator.deviceInfosForNewsTab
        newsAccountFilter.getBestMatchingAccount()?.let {
            headers[HEADER_HASHED_ACCOUNT_ID] = it.hashedAccountId
        }
        return headers
    }

    private companion object {
        const val HEADER_DEVICE_INFO = "X-Device-Info"
        const val HEADER_HASHED_ACCOUNT_ID = "X-Hashed-Account-Id"
    }
}
