package com.meltarix.portal.pcl

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLMessageFilter
import com.meltarix.portal.MailApplication
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import timber.log.Timber

/**
 * Checks a card's display filter against the account and the place it would be shown in. It keeps
 * that state, so set both before asking. A card without a filter is always shown; one with a
 * filter the app cannot read never is.
 */
class PCLDisplayFilterValidator(
    @Suppress("unused") private val mailApplication: MailApplication,
    @Suppress("unused") private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
) : PCLMessageFilter {

    private val objectMapper = jacksonObjectMapper()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    private var currentAccount: PclFilterValidatorAccount? = null
    private var pclLocation: PclLocation? = null

    fun setCurrentAccount(account: PclFilterValidatorAccount) {
        currentAccount = account
    }

    fun setPclLocation(location: PclLocation) {
        pclLocation = location
    }

    override fun isDisplayable(message: PCLMessage): Boolean {
        val json = message.displayFilter
        if (json.isNullOrBlank()) {
            return true
        }
        val filter = try {
            objectMapper.readValue(json, PCLDisplayFilter::class.java)
        } catch (exception: Exception) {
            Timber.w(exception, "Unreadable display filter of PCL %s", message.id)
            return false
        }
        return isDisplayable(filter, message.displayCounter)
    }

    /**
     * Each condition the filter sets must hold. The mail app knows nothing of the cloud app, so a
     * card that asks for cloud support or auto upload is not shown here.
     */
    fun isDisplayable(filter: PCLDisplayFilter, displayCounter: Int): Boolean {
        val account = currentAccount
        return (filter.maxDisplayCount == null || displayCounter < filter.maxDisplayCount) &&
            (filter.location == null || filter.location.equals(pclLocation?.name, ignoreCase = true)) &&
            (filter.accountUuid == null || filter.accountUuid == account?.currentAccountUuid) &&
            (filter.currentAccountHasUsedOneInbox == null ||
                filter.currentAccountHasUsedOneInbox == account?.currentAccountHasUsedOneInbox) &&
            filter.currentAccountSupportsCloud != true &&
            filter.isAutoUploadEnabled != true
    }
}
