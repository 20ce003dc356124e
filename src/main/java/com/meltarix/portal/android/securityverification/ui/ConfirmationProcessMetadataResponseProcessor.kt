/*
 * Builds a one-line login description from a metadata response by joining its non-blank fields.
 */
package com.meltarix.portal.android.securityverification.ui

import com.meltarix.portal.android.securityverification.network.rest.ConfirmationProcessMetadataResponse
import retrofit2.Response

internal class ConfirmationProcessMetadataResponseProcessor {

    fun createLoginDescriptionFromResponse(response: Response<ConfirmationProcessMetadataResponse>): String {
        val descriptionElements = mutableListOf<String>()
        // A missing body leaves the list empty, so the result is an empty string rather than an
        // error.
        response.body()?.run {
            if (!loginTime.isNullOrBlank()) {
                descriptionElements.add(loginTime)
            }
            if (!loginInfo.isNullOrBlank()) {
                descriptionElements.add(loginInfo)
            }
            if (!loginLocation.isNullOrBlank()) {
                descriptionElements.add(loginLocation)
            }
        }
        // Order is time, info, location; for example time "10:02", blank info and location
        // "Berlin" give "10:02, Berlin".
        return descriptionElements.joinToString(", ")
    }
}
