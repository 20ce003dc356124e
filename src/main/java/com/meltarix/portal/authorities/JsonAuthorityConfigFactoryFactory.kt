package com.meltarix.portal.authorities

import android.content.Context
import com.meltarix.portal.android.mail.account.data.AccountBrand
import de.web.mobile.android.mail.R
import javax.inject.Inject
import org.json.JSONObject

/**
 * Reads which sync authorities (contacts, calendar) each brand offers from the JSON resource
 * R.raw.authorities, keyed by the brand's string value.
 */
class JsonAuthorityConfigFactoryFactory @Inject constructor(private val context: Context) {

    fun authorityConfigFactory(brand: AccountBrand): JsonAuthorityConfigFactory {
        val json = context.resources.openRawResource(R.raw.authorities).bufferedReader().use { it.readText() }
        val authorities = JSONObject(json).optJSONArray(brand.value)
        val names = (0 until (authorities?.length() ?: 0)).map { authorities!!.getString(it) }.toSet()
        return JsonAuthorityConfigFactory(names)
    }
}

/**
 * The sync authorities one brand offers.
 */
class JsonAuthorityConfigFactory(private val authorities: Set<String>) {

    fun hasAuthority(authority: String): Boolean = authority in authorities
}
