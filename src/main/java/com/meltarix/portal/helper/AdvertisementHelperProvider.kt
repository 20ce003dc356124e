package com.meltarix.portal.helper

import javax.inject.Inject

/**
 * Gives the advertisement helper of an account.
 */
class AdvertisementHelperProvider @Inject constructor() {

    fun provideAdvertisementHelper(accountUuid: String): AdvertisementHelper = AdvertisementHelper(accountUuid)
}
