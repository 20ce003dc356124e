// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.QuotaDefinition
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import java.io.FileNotFoundException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Talks to the cloud server: GET `<baseUrl><login>/userinfo` answers the account's quotas as
 * `{"quotas": {"CONTENT_SIZE": {"max": bytes, "used": bytes}}}`.
 */
class SmartDriveCommunicator(
    private val baseUrl: String,
    private val loginName: String,
    private val userAccountInfoManager: UserAccountInfoManager
) {
    @Volatile
    var lastUserInfo: Userinfo? = null
        private set

    /** @return the user info, or null when the server knows no cloud for the account */
    fun downloadUserInfosAndSystemFolders(): Userinfo? {
        val connection = URL(baseUrl + URLEncoder.encode(loginName, "UTF-8") + "/userinfo").openConnection() as HttpURLConnection
        val body = try {
            connection.inputStream.bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            return null
        } finally {
            connection.disconnect()
        }
        val quotas = JSONObject(body).getJSONObject("quotas")
        val definitions = HashMap<Contract.QUOTA_TYPES, QuotaDefinition>()
        for (type in Contract.QUOTA_TYPES.values()) {
            quotas.optJSONObject(type.name)?.let { definitions[type] = QuotaDefinition(it.getLong("max"), it.getLong("used")) }
        }
        val userinfo = Userinfo(definitions)
        userAccountInfoManager.store(userinfo)
        lastUserInfo = userinfo
        return userinfo
    }
}

/**
 * Keeps the quotas of the last downloaded user info of one account.
 */
class UserAccountInfoManager {
    @Volatile
    private var quotas: Map<Contract.QUOTA_TYPES, QuotaDefinition> = emptyMap()

    fun store(userinfo: Userinfo) {
        quotas = HashMap(userinfo.quotas.asMap())
    }

    /** @return the stored quota, or null before the first download */
    @Suppress("UNUSED_PARAMETER")
    fun getQuotaDefinition(type: Contract.QUOTA_TYPES, includeOutdated: Boolean): QuotaDefinition? = quotas[type]
}
