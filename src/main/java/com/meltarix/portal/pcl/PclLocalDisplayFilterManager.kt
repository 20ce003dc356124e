/*
 * Deletes stored promo cards whose display filter names an account uuid that Preferences no longer
 * knows. cleanUpLocallyFilteredMailPcls passes isForExistingAccount to the store's
 * removeNotDisplayable; the predicate returns true for a card to keep.
 */
package com.meltarix.portal.pcl

import android.app.Application
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureManager
import timber.log.Timber

/**
 * Removes stored promo cards that no account on the device can be shown any more.
 */
class PclLocalDisplayFilterManager(
    private val pclProvider: PCLProvider,
    private val preferences: Preferences,
    @Suppress("unused") private val application: Application,
    @Suppress("unused") private val featureManager: FeatureManager,
) {

    /**
     * Ignoring unknown properties lets filters carry fields that PCLDisplayFilter does not
     * declare; only accountUuid is read here.
     */
    private val objectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    /**
     * A card whose filter names an account that is gone is deleted.
     */
    fun cleanUpLocallyFilteredMailPcls() {
        pclProvider.removeNotDisplayable { message -> isForExistingAccount(message) }
    }

    private fun isForExistingAccount(message: PCLMessage): Boolean {
        val json = message.displayFilter
        if (json.isNullOrBlank()) {
            return true
        }
        val accountUuid = try {
            objectMapper.readValue(json, PCLDisplayFilter::class.java).accountUuid
        } catch (exception: Exception) {
            Timber.w(exception, "Unreadable display filter of PCL %s", message.id)
            // An unreadable filter keeps the card here, while PCLDisplayFilterValidator hides such
            // a card from display.
            return true
        }
        // Example: a filter {"accountUuid":"u1"} keeps the card only while getAccount("u1")
        // returns an account. A filter without accountUuid, such as {"location":"x"}, always keeps
        // it.
        return accountUuid == null || preferences.getAccount(accountUuid) != null
    }
}
