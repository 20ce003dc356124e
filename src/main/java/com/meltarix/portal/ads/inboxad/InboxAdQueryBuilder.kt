package com.meltarix.portal.ads.inboxad

/**
 * Builds the query parameters of an inbox ad request.
 */
class InboxAdQueryBuilder {

    private val parameters = LinkedHashMap<String, String>()

    fun setWi(wi: String) = apply { parameters[KEY_WI] = wi }

    fun setExternalUid(externalUid: String) = apply { parameters[KEY_EXTERNAL_UID] = externalUid }

    /** The IAB TCF consent string. */
    fun setTcString(tcString: String) = apply { parameters[KEY_TC_STRING] = tcString }

    /** The additional consent string. */
    fun setAcString(acString: String) = apply { parameters[KEY_AC_STRING] = acString }

    /** Profile parameters are sent under their own names; they never replace the fixed ones. */
    fun putAllProfileParameters(profileParameters: Map<String, String>) = apply {
        profileParameters.forEach { (key, value) -> parameters.putIfAbsent(key, value) }
    }

    fun build(): Map<String, String> = LinkedHashMap(parameters)

    private companion object {
        const val KEY_WI = "wi"
        const val KEY_EXTERNAL_UID = "uid"
        const val KEY_TC_STRING = "gdpr_consent"
        const val KEY_AC_STRING = "addtl_consent"
    }
}
