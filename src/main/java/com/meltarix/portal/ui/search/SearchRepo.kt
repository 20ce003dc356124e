/*
 * Runs mail searches against the backend and stores the matching message headers locally. Both
 * search paths build a one-query request body, from either free text or a list of mail uids, and
 * then send it once per selected account through searchInAccounts. Each response maps folder ids
 * to headers, which are stored per local folder, and the mail table change is announced
 * afterwards. The suspend variants switch to the injected IO dispatcher, while searchBlocking runs
 * on the caller's thread.
 */
package com.meltarix.portal.ui.search

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor
import com.meltarix.portal.database.orm.MailFolder
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.network.requests.CompositeMailQueryRepresentation
import com.meltarix.portal.network.requests.SingleMailQueryRepresentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchRepo(private val preferences: Preferences,
                 private val mailProviderClient: MailProviderClient,
                 private val searchRequestExecutor: SearchRequestExecutor,
                 private val ioDispatcher: CoroutineDispatcher,
                 private val restMessageHeaderPersister: RestMessageHeaderPersister,
                 private val mailRepository: MailRepository,
                 private val folderRepository: FolderRepository) {

    /**
     * Requests the mails with the given uids from the backend for the given account (or for all accounts)
     * and persists the received data into the database.
     */

    @Throws(NoNetworkCommandException::class)
    suspend fun search(searchMailUids: List<String>, accountId: Long) {
        // Body building and the blocking network and database calls run off the calling
        // coroutine's dispatcher, and NoNetworkCommandException still propagates out of
        // withContext to the caller.
        withContext(ioDispatcher) {
            val representation = generateStaticSearchJsonBody(searchMailUids)
            searchInAccounts(accountId, representation)
        }
    }

    @Throws(NoNetworkCommandException::class)
    suspend fun search(query: String, accountId: Long) {
        withContext(ioDispatcher) {
            val representation = generateManualSearchJsonBody(query)
            searchInAccounts(accountId, representation)
        }
    }

    @Throws(NoNetworkCommandException::class)
    private fun searchInAccounts(accountId: Long, compositeMailQueryRepresentation: CompositeMailQueryRepresentation) {
        // -100 stands for a search in all accounts
        if (accountId == -100L) {
            // Only Account entries are searched, one after another, and a
            // NoNetworkCommandException from one account stops the loop before the remaining
            // accounts.
            preferences.accounts.filterIsInstance<Account>().forEach { account ->
                executeSearchInAccount(account, compositeMailQueryRepresentation)
            }
        } else {
            // If getAccount yields null, the search is skipped without an error.
            preferences.getAccount(accountId)?.let { account ->
                executeSearchInAccount(account, compositeMailQueryRepresentation)
            }
        }
    }

    /**
     * Use only to perform the search on a background thread
     */
    @Throws(NoNetworkCommandException::class)
    fun searchBlocking(searchMailUids: List<String>, accountId: Long) {
        // This does the same as the suspend search by uids but keeps the calling thread for the
        // network request and the database writes.
        val representation = generateStaticSearchJsonBody(searchMailUids)
        searchInAccounts(accountId, representation)
    }

    @Throws(NoNetworkCommandException::class)
    private fun executeSearchInAccount(account: Account, compositeMailQueryRepresentation: CompositeMailQueryRepresentation) {
        // A lost network is rethrown to the caller, while any other failure is only logged, so a
        // multi-account search continues with the next account.
        try {
            val folderBulksMap = searchRequestExecutor.searchForMessages(account.uuid, compositeMailQueryRepresentation)
            processReceivedMessages(folderBulksMap, account)
        } catch (exception: NoNetworkCommandException) {
            throw exception
        } catch (exception: Exception) {
            Timber.e(exception, "Could not search in account: %s", account.email)
        }
    }

    private fun generateManualSearchJsonBody(query: String): CompositeMailQueryRepresentation {
        // For example, the query "abc" gives mail.header:from,replyTo,cc,bcc,to,subject:abc.
        val searchString = "mail.header:from,replyTo,cc,bcc,to,subject:".plus(query)
        return generateBaseSearchJsonBody(searchString)
    }

    private fun generateStaticSearchJsonBody(mailUids: List<String>): CompositeMailQueryRepresentation {
        // Duplicate uids are removed first, so ["a","b","a"] becomes mail.id.in:a,b.
        val searchString = "mail.id.in:"
                .plus(mailUids
                        .distinct()
                        .joinToString(","))

        return generateBaseSearchJsonBody(searchString)
    }

    private fun generateBaseSearchJsonBody(searchString: String): CompositeMailQueryRepresentation {
        // The single search string is wrapped in a one-element query list. The value 100 and the
        // date ordering are fixed arguments, DRAFTS is the only entry of the last list, and the
        // other arguments are null.
        return CompositeMailQueryRepresentation(
                null,
                listOf(SingleMailQueryRepresentation(listOf(searchString))),
                null,
                null,
                100,
                "INTERNALDATE desc",
                null,
                null,
                listOf("DRAFTS"))
    }

    @SuppressWarnings("MagicNumber")
    private fun processReceivedMessages(folderMailsMap: Map<String, List<RestMessageHeaderResponse>>, account: Account) {
        // As the user uses search, no user notifications should appear, hence use the previous background sync as point of reference
        folderMailsMap.forEach { (folderId, mails) ->
            val mailFolder = folderRepository.getMailFolder(account.uuid, folderId)
            // Headers for folder ids that have no local MailFolder are dropped.
            if (mailFolder != null) {
                val highestProcessedDate = mailRepository.getSyncPointDateMillis(account.uuid, mailFolder.id);
                // When no sync point date is stored, Long.MAX_VALUE becomes the reference value
                // passed to the persister.
                val pointOfReference = highestProcessedDate ?: Long.MAX_VALUE
                restMessageHeaderPersister.insertMailsFromSearchIntoFolder(account.id, account.uuid, mailFolder.id, mails, pointOfReference)
            }

        }
        // This runs once after the loop, even when the map is empty or every folder was skipped.
        mailProviderClient.notifyMailTableChanged()
    }
}
