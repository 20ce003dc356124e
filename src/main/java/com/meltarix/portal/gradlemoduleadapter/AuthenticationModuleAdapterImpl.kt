/*
 * Connects the authentication module to the mail app by building account objects from login
 * credentials, producing account-manager token bundles and running the setup that follows a login.
 * doAfterLoginSteps saves the account, selects it, starts services, refreshes folders and sets up
 * push. onCompleteCommand separately starts contacts sync, queues folder listing and an inbox
 * refresh, registers the account with the modules manager and creates its notification channel.
 * The legacy token path logs into the REST store, requests the PAC and returns its address book
 * URI as the token. All state is held by injected collaborators, and the dagger.Lazy ones are only
 * resolved on the path that uses them.
 */
package com.meltarix.portal.gradlemoduleadapter

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.meltarix.DavSyncInitializer
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.ObfuscatedUserIdWorker
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.authenticator.AuthenticationException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.login.view.LoginActivity
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OwnerNameResolver
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.commands.login.CorrectLoginIdentityVerifier
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher
import com.meltarix.portal.core.exception.MessagingException
import com.meltarix.portal.core.restmail.RESTStore
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.poll.ReschedulePollWorker
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb

import de.web.mobile.android.mail.R

import java.net.URI
import java.net.URISyntaxException

import timber.log.Timber

/**
 * Dependencies wrapped in dagger.Lazy are resolved with get() only inside the method that needs
 * them, so a path that never reaches them never creates them.
 */
class AuthenticationModuleAdapterImpl(
    private val application: MailApplication,
    private val crashManager: CrashManager,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val identityRepo: dagger.Lazy<IdentityRepo>,
    private val accountCapabilities: AccountCapabilities,
    private val preferences: Preferences,
    private val userActionServiceHelper: UserActionServiceHelper,
    private val securityPushSubscriber: dagger.Lazy<SecurityPushSubscriber>,
    private val mailFolderTreeRefresher: dagger.Lazy<MailFolderTreeRefresher>,
    private val correctLoginIdentityVerifier: CorrectLoginIdentityVerifier,
    private val navigationDrawerManager: NavigationDrawerManager,
    private val persistentCommandEnqueuer: PersistentCommandEnqueuer,
    private val folderRepository: FolderRepository,
    private val notificationChannelManager: dagger.Lazy<NotificationChannelManager>,
    private val obfuscatedUserIdWorkerEnqueuer: ObfuscatedUserIdWorker.Enqueuer,
    private val appMonProxy: MailAppMonProxy,
    private val firebaseHelper: FirebaseHelper,
    private val commandsHelper: CommandsHelper,
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val davSyncInitializer: DavSyncInitializer
) : AuthenticationModuleAdapter {
    /**
     * The value is in minutes, 3 * 60 = 180, and becomes the automatic check interval of new
     * accounts when push is allowed.
     */
    private val THREE_HOURS = 3 * 60

    private val appContext: Context = application.applicationContext

    /**
     * Recomputed on every read from the localized app name and Build.MODEL, joined as "<app name>
     * - <model>".
     */
    override val appIdentifier: String
        get() {
            val buildMainModel = Build.MODEL
            val appName = appContext.getString(R.string.app_name)
            return "$appName - $buildMainModel"
        }

    override fun getLoginActivityIntent(): Intent = Intent(appContext, LoginActivity::class.java)

    override fun addBreadCrumb(message: String, category: String, params: Map<String, String>) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category, data = params))
    }

    override fun addBreadCrumb(message: String, category: String) {
        crashManager.addBreadcrumb(GenericBreadcrumb(message = message, category = category))
    }

    /**
     * The address book URI is handed out as the token string with expiry 0. Any MessagingException
     * from the store login or the URI lookup is logged and rethrown as AuthenticationException
     * with code 7.
     */
    @Throws(AuthenticationException::class)
    override fun getLegacyAccessToken(androidAccount: Account, mailAccount: Account2): Bundle {
        try {
            return tokenBundle(androidAccount, getAddressBookUri(mailAccount), 0)
        } catch (e: MessagingException) {
            Timber.e(e, "Error getting the legacy access token.")
            throw AuthenticationException(
                7,
                "Can't authenticate this account, legacy token not supported for $androidAccount."
            )
        }
    }

    /**
     * The string keys match the AccountManager constants for account name, account type, auth
     * token and custom token expiry, so the bundle can be returned as an authenticator result.
     */
    override fun tokenBundle(account: Account, accessToken: String, tokenExpirationTime: Long): Bundle {
        val result = Bundle()
        result.putString("authAccount", account.name)
        result.putString("accountType", account.type)
        result.putString("authtoken", accessToken)
        result.putLong("android.accounts.expiry", tokenExpirationTime)
        Timber.i("Deliver token for %s", account)
        return result
    }

    /**
     * Logs in through RESTStore only when isLoginNeeded reports it, and throws if that login
     * fails. It then fetches the PAC from the account's mail communicator and returns its address
     * book URI with a trailing slash.
     */
    @Throws(MessagingException::class)
    private fun getAddressBookUri(account: Account2): String {
        // The cast requires accountInterfaceJava to be the concrete Account class, otherwise a
        // ClassCastException is thrown before any login.
        val store = RESTStore(account.accountInterfaceJava as com.meltarix.portal.account.Account)
        if (store.isLoginNeeded && !store.doLogin()) {
            throw MessagingException("Can't authenticate")
        }
        try {
            val mailCommunicator =
                ComponentProvider.getApplicationComponent().mailCommunicatorProvider
                    .getMailCommunicator(account.getAccountId().uuid)
            val pac = mailCommunicator.requestPAC()
            // The return inside let leaves the whole function. For example "abc" becomes "abc/",
            // while "abc/" is returned unchanged.
            pac?.addressBookUri?.let {
                return if (!it.endsWith("/")) {
                    "${it}/"
                } else {
                    it
                }
            }
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "Was not able to get a mail communicator")
            throw MessagingException("Could not load contacts, addressbookURI is null")
        } catch (e: LoginException) {
            Timber.w(e, "Was not able to login")
            throw MessagingException("Could not load contacts, addressbookURI is null")
        } catch (e: RequestException) {
            Timber.w(e, "Was not able to get context")
            throw MessagingException("Could not load contacts, addressbookURI is null")
        }
        // Reached when the PAC or its addressBookUri is null.
        throw MessagingException("Could not load contacts, addressbookURI is null")
    }

    @Throws(URISyntaxException::class)
    override fun createNewAccount(
        username: String,
        password: String,
        accountBrand: String,
        uriTemplate: URI
    ): AccountInterfaceJava {
        // Both timestamps start at the creation time of the account object.
        val account = com.meltarix.portal.account.Account()
        account.lastTimeUserEnteredAccount = System.currentTimeMillis()
        account.lastNotifiedInternalDate = System.currentTimeMillis()
        account.setAlphabeticFolderSorting(true)
        resetSpecialFolderNames(account)
        val isPushAllowed = playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
        account.isUsingPush = isPushAllowed
        // Push needs Google Play services. With them the check interval is 180 minutes, without
        // them it is 30 minutes.
        account.setAutomaticCheckIntervalMinutes(if (isPushAllowed) THREE_HOURS else 30)
        account.loginName = username
        account.email = username
        account.euebrand = accountBrand
        account.storeUri = URI(
            uriTemplate.scheme, "$username:$password",
            uriTemplate.host, uriTemplate.port, null, null, null
        ).toString()
        // Called last, after login name, email, brand and store URI are set.
        account.initCapabilities()
        return account
    }

    /**
     * Drafts, trash, sent, archive and spam start as empty names, and only the outbox gets a
     * fixed, localized name.
     */
    private fun resetSpecialFolderNames(account: AccountInterfaceJava) {
        account.setDraftsFolderName("")
        account.setTrashFolderName("")
        account.setSentFolderName("")
        account.setArchiveFolderName("")
        account.setSpamFolderName("")
        val outboxFolderName = appContext.getString(R.string.special_mailbox_name_outbox)
        account.setOutboxFolderName(outboxFolderName)
    }

    @Throws(AutomaticAccountSetupException::class)
    override fun verifyCorrectIdentity(account: AccountInterfaceJava) {
        correctLoginIdentityVerifier.verifyCorrectIdentity(account as com.meltarix.portal.account.Account)
    }

    /**
     * persistAccount runs first, and account.id is read after the account has been saved and
     * registered. A CommandException from the folder refresh is only logged, so push and security
     * push setup still run. InterruptedException can come from the blocking identity insert in
     * persistAccount.
     */
    @Throws(InterruptedException::class)
    override fun doAfterLoginSteps(account: AccountInterfaceJava) {
        val newAccountId = persistAccount(account)
        navigationDrawerManager.setSelectedAccount(account.id)
        firebaseHelper.enableFirebaseMessagingAutoInit()
        commandsHelper.runAdditionalServiceCommand(account)
        refreshFolders(account as com.meltarix.portal.account.Account)
        setupPush(newAccountId)
        setupSecurityPushes(account.uuid, account.id)
        // The new account's automatic check interval takes part in the poll schedule from now on.
        ReschedulePollWorker.Enqueuer(application).enqueue()
    }

    /**
     * Contacts sync starts with sync disabled. If the repository has no inbox row for the account
     * yet, the inbox refresh is skipped and the remaining steps still run.
     */
    override fun onCompleteCommand(account: AccountInterfaceJava) {
        initContactsSync(AccountId(account.uuid, account.id), false)
        persistentCommandEnqueuer.listFolders(account.id, false)
        // folder type 0 is the inbox
        folderRepository.getMailFolder(account.uuid, 0)?.let {
            val inboxFolder = Folder.withFolderId(it.id, false)
            persistentCommandEnqueuer.refreshFolder(account.id, inboxFolder)
        }
        val modulesManager = application.getModulesManager()
        // The cast requires the concrete Account class, like the other casts in this adapter.
        modulesManager.addAccount(account as com.meltarix.portal.account.Account)

        notificationChannelManager.get().initNotificationChannel(account)
        obfuscatedUserIdWorkerEnqueuer.enqueueNow(updateDatabase = true)
    }

    /**
     * Initiates the sync of server-side contacts to the device for the authorities configured for the account's brand.
     */
    override fun initContactsSync(accountId: AccountId, syncEnabled: Boolean) {
        // The account's brand selects the authority config, and its hasAuthority is handed to the
        // DAV initializer as a function reference together with the Android account.
        val accountManager = AccountModule.getAccountComponent().provideAccountManager()
        val androidAccount = accountManager.getAndroidAccount(accountId)
        val brand = accountManager.getAccount(accountId).getBrand()
        val jsonAuthorityConfigFactory = jsonAuthorityConfigFactoryFactory.authorityConfigFactory(brand)
        davSyncInitializer.initializeContactSync(androidAccount, syncEnabled, jsonAuthorityConfigFactory::hasAuthority)
    }

    override fun sendEvent(monitoringEventName: MonitoringEventName) {
        appMonProxy.sendEvent(monitoringEventName)
    }


    /**
     * An empty reason sends the event without a reason argument rather than with an empty string.
     */
    override fun sendEvent(errorEventName: ErrorEventName, reason: String) {
        if (reason.isNotEmpty()) {
            appMonProxy.sendEvent(errorEventName, reason)
        } else {
            appMonProxy.sendEvent(errorEventName)
        }
    }

    private fun setupPush(newAccountId: Long) {
        userActionServiceHelper.setupPushing(newAccountId)
    }

    /**
     * The lazy subscriber is only created when the account capabilities report security
     * verification for this account id.
     */
    private fun setupSecurityPushes(accountUuid: String, accountId: Long) {
        if (accountCapabilities.isSecurityVerificationAvailable(accountId)) {
            securityPushSubscriber.get().subscribeForSecurityPushes(accountUuid, accountId)
        }
    }

    /**
     * Only CommandException is caught and logged; any other exception from the refresher reaches
     * doAfterLoginSteps.
     */
    private fun refreshFolders(account: com.meltarix.portal.account.Account) {
        try {
            mailFolderTreeRefresher.get().refreshFolders(account)
        } catch (e: CommandException) {
            Timber.e(e, "refreshFolders failed")
        }
    }

    /**
     * The display name is resolved from the email before saving. The account is then saved, added
     * to preferences and marked as last used, in that order. The returned id is the one read after
     * saving.
     */
    @Throws(InterruptedException::class)
    private fun persistAccount(account: AccountInterfaceJava): Long {
        val resolver = OwnerNameResolver(appContext)
        account.name = resolver.getOwnerName(account.email)
        account.save(preferences, true)
        preferences.addNewAccount(account)

        val newAccountId = account.id
        preferences.setLastUsedAccountId(newAccountId)

        // For brand value 3 a local fallback identity is inserted, blocking the caller. It uses
        // the login name when email is null, along with the account name and signature.
        if (account.brand == 3) {
            identityRepo.get().insertIdentitiesBlocking(
                Identity.localFallbackIdentity(
                    newAccountId,
                    account.name,
                    if (account.email != null) account.email else account.loginName,
                    account.signature
                )
            )
        }
        return newAccountId
    }
}
