package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import dagger.Lazy

/**
 * Keeps the news settings of the CoCoS config: whether the news web view may open new windows.
 */
class NewsConfigBlock(
    private val preferences: Lazy<SharedPreferences>
) : ConfigBlock<ConfigDocument> {

    fun allowNewWindows(): Boolean = preferences.get().getBoolean(KEY_NEWS_ALLOW_NEW_WINDOWS, false)

    override fun persist(configDocument: ConfigDocument) {
        preferences.get().edit()
            .putBoolean(KEY_NEWS_ALLOW_NEW_WINDOWS, configDocument.news?.allowNewWindows ?: false)
            .apply()
    }

    private companion object {
        const val KEY_NEWS_ALLOW_NEW_WINDOWS = "news_allow_new_windows"
    }
}
