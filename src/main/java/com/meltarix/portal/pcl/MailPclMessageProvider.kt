/*
 * Picks the PCL message to show for an account and screen location from the local PCL store. The
 * blocking entry point looks up the account by id and hands it to the suspend helper. The helper
 * sets account details and the location on the display filter validator, then asks the provider
 * for a message using that validator. It drops any message the IAP validator rejects, and
 * otherwise records the message id on the action executor.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.Optional
import kotlinx.coroutines.runBlocking

class MailPclMessageProvider(
    val pclProvider: PCLProvider,
    val mailPclActionExecutor: MailPCLActionExecutor,
    private val preferences: Preferences,
    private val pclDisplayFilterValidator: PCLDisplayFilterValidator,
    private val iapPclValidator: IapPclValidator
) {

    private suspend fun loadPclFromLocalDatabase(
        account: Account?,
        location: PclLocation
    ): Optional<PCLMessage> {
        // A null account falls back to the unified-account uuid constant, an empty capability set
        // and false for both One Inbox flags.
        val accountUuid =
            account?.uuid ?: "com.meltarix.portal.ui.database.MailProvider.unified_account"
        val capabilities = account?.capabilities ?: setOf()

        // Use PCLFilters for displaying PCLs.
        pclDisplayFilterValidator.setCurrentAccount(
            PclFilterValidatorAccount(
                currentAccountUuid = accountUuid,
                currentAccountCapabilities = capabilities,
                currentAccountChosenOneInbox = account?.isOneInboxChosen() == true,
                currentAccountHasUsedOneInbox = account?.hasUsedOneInbox() == true
            )
        )

        pclDisplayFilterValidator.setPclLocation(location)
        val optionalPCLMessage: Optional<PCLMessage> =
            pclProvider.getMessageToDisplay(pclDisplayFilterValidator)

        // When nothing is found, the empty result is returned as is, and the executor's associated
        // id is left unchanged.
        if (!optionalPCLMessage.isPresent) {
            return optionalPCLMessage
        }

        val fetchedDbPclMessage = optionalPCLMessage.value

        // Filter out invalid IAPs.
        val invalidIapPcl = iapPclValidator.isInvalidIapPcl(fetchedDbPclMessage)
        // A rejected IAP message returns empty before the executor's associated id is set.
        if (invalidIapPcl) {
            return Optional.empty()
        }

        mailPclActionExecutor.setAssociatedPclId(fetchedDbPclMessage.id)

        return optionalPCLMessage
    }

    fun loadPclFromLocalDatabase(accountId: Long, location: PclLocation): Optional<PCLMessage> {
        // runBlocking blocks the calling thread until the account lookup and the load have both
        // finished.
        return runBlocking {
            val account = preferences.getAccount(accountId)
            loadPclFromLocalDatabase(account, location)
        }
    }
}
