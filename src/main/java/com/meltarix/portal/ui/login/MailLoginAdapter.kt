/*
 * Implements the login module's adapter interface for the mail app by turning the module's
 * requests into calls on preferences, commands, config and feature handlers, and an
 * authorization-code-grant handler. An account is set up in one of two ways. In the first,
 * createAutomaticAccountSetup takes a username and password. In the second,
 * startAuthorizationCodeGrant opens a browser tab, and startAuthCodeGrantFlow accepts a redirect
 * URI; both setups return the new account's uuid. The later calls take that uuid: wizard steps,
 * the host activity intent, brand and id lookups, and contact, calendar and news-push setup.
 * mapAccountSetupException translates setup failures into the login module's own error types.
 */
package com.meltarix.portal.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.login.AccountBrand
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.view.AccountSetupException
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardRemoteConfig
import com.meltarix.portal.authentication.login.AccountSetupCommand
import com.meltarix.portal.authentication.login.AccountSetupWithAuthCodeCommand
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.InitializeContactSyncCommand
import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.authentication.login.isWebDePackage
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.commands.CocosCommandProvider
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.coroutine.IdleDispatchers
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.manager.ConfigHandler
import com.meltarix.portal.manager.LoginWizardConfigBlock
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.RegisterNewsPushCommand
import com.meltarix.portal.news.push.SubscriptionType
import com.meltarix.portal.ui.HostActivity
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own. Every account query reads preferences at call time, so
 * results follow whichever accounts are stored at that moment. The grant handler is injected as a
 * Lazy and resolved with get() at each use.
 */
@Suppress("TooManyFunctions")
class MailLoginAdapter(
    private val context: Context,
    private val cocosCommandProvider: CocosCommandProvider,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val authorizationCodeGrantHandler: Lazy<AuthorizationCodeGrantHandler>,
    private val configUpdater: ConfigUpdater,
    private val configHandler: ConfigHandler,
    private val featureManager: FeatureManager,
    private val loginWizardConfigBlock: LoginWizardConfigBlock,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val customTabsLauncher: CustomTabsLauncher
) : LoginModuleAdapter {

    override val isScreenshotEnabled: Boolean
        get() = MailApplication.isScreenshotsEnabled()

    override val applicationId: String
        get() = "de.web.mobile.android.mail"

    override val isForceUpdateRequired: Boolean
        get() = featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)

    /**
     * Casts the constructor context to MailApplication, so the adapter must be built with that
     * application object; any other Context throws ClassCastException here.
     */
    override fun useReachTracking(): Boolean {
        return (context as MailApplication).useReachTracking()
    }

    /**
     * The two config commands run one after the other on the IO dispatcher. The config update with
     * true starts only after both have returned, and it runs on the caller's dispatcher.
     */
    override suspend fun downloadCocosConfigs() {
        withContext(Dispatchers.IO) {
            cocosCommandProvider.onboardingUIConfigCommand.doCommand()
            cocosCommandProvider.faqConfigCommand.doCommand()
        }
        configUpdater.updateConfig(true)
    }

    /**
     * True when at least one stored account has isGMXNet or isWEBDE set; false when no accounts
     * are stored.
     */
    override val isGermanUser: Boolean
        get() = preferences.accounts.any { it.isGMXNet || it.isWEBDE }

    /**
     * True once any account is stored; an empty account list gives false.
     */
    override val isAddAccount: Boolean
        get() = preferences.accounts.isNotEmpty()

    /**
     * Runs the setup command on the idle IO dispatcher, building the login name from the username
     * and the isWebDePackage result for this context. If the command throws, the exception reaches
     * the caller and the factory cleanup is skipped. On success the cleanup runs before the uuid
     * is returned.
     */
    override suspend fun createAutomaticAccountSetup(username: String, password: String): String {
        return withContext(IdleDispatchers.IO) {
            val command = AccountSetupCommand(LoginName.of(username, isWebDePackage(context)), password)
            val account = command.doCommand()
            commandFactory.cleanAutomaticAccountSetupCommand()
            account.uuid
        }
    }

    /**
     * A null URI, or one whose scheme the handler does not match, throws IllegalArgumentException.
     * Otherwise the code parsed from the redirect feeds AccountSetupWithAuthCodeCommand, and that
     * account's uuid is returned.
     */
    override suspend fun startAuthCodeGrantFlow(uri: Uri?): String {
        return if (uri == null || !authorizationCodeGrantHandler.get().isSchemeMatches(uri.scheme)) {
            throw IllegalArgumentException("Uri is null or url scheme is not right")
        } else {
            authorizationCodeGrantHandler.get().run {
                val authorizationCode = parseRedirect(uri)
                val command = AccountSetupWithAuthCodeCommand(authorizationCode)
                val account = command.doCommand()
                account.uuid
            }
        }
    }

    /**
     * Does nothing when either email or brand is null. Otherwise the handler builds the
     * authorization URI from the login name and brand, and the custom tab opens it from the given
     * activity.
     */
    override fun startAuthorizationCodeGrant(email: String?, currentAccountBrand: String?, activity: Activity) {
        if (email != null && currentAccountBrand != null) {
            authorizationCodeGrantHandler.get().run {
                val uri = startAuthorizationCodeGrant(LoginName.of(email, isWebDePackage(context)), currentAccountBrand)
                customTabsLauncher.launch(uri, activity)
            }
        }
    }

    // Maps the numeric error types of the automatic setup to the login module's error types
    override fun mapAccountSetupException(exception: Exception): Exception {
        // Only AutomaticAccountSetupException is translated. Any other exception becomes a plain
        // Exception with the message unknown, and the original is not attached.
        return if (exception is AutomaticAccountSetupException) {
            when (exception.errorType) {
                0 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_WRONG_CREDENTIALS)
                }
                1 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_NETWORK_ERROR)
                }
                2 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_AUTOMATIC_SETUP_UNSUPPORTED)
                }
                3 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_GENERIC_ERROR)
                }
                4 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_USER_LOCKED)
                }
                5 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_ACCOUNT_ALREADY_EXISTS)
                }
                6 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_SSL_HANDSHAKE_ERROR)
                }
                7 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_SSL_DATE_ERROR)
                }
                8 -> {
                    // Code 8 is the only case that passes the exception's eueBrand along with the
                    // error type.
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_USE_AUTHORIZATION_CODE_GRANT, exception.eueBrand)
                }
                9 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_ACCOUNT_MISSMATCH)
                }
                10 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_IP_BLOCKED)
                }
                11 -> {
                    AccountSetupException(AccountSetupException.ErrorType.TYPE_SERVER_ERROR)
                }
                else -> AccountSetupException(AccountSetupException.ErrorType.TYPE_GENERIC_ERROR)
            }
        } else {
            Exception("unknown")
        }
    }

    /**
     * Passes email and brand as extras. CLEAR_TOP removes activities above an existing instance of
     * the redirect activity. NO_HISTORY keeps the redirect screen off the back stack once the user
     * leaves it.
     */
    override fun startLoginRedirect(email: String, brand: String, activity: Activity) {
        activity.startActivity(Intent(context, MfALoginRedirectActivity::class.java).apply {
            putExtra("email", email)
            putExtra("brand", brand)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_HISTORY
        })
    }

    override val registrationUri: String
        get() = configHandler.getRegistrationUrl(context)

    /**
     * Walks the enabled modules in the manager's order and appends each module's steps as one
     * block, so the list keeps module order. An unknown uuid yields an empty list rather than an
     * error.
     */
    override fun getLoginWizardSteps(
        accountUuid: String,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> {
        val modulesManager = ComponentProvider.getApplicationComponent().mailApplication.modulesManager
        val modules = modulesManager.orderedEnabledModules
        val steps = mutableListOf<LoginWizardStep>()
        preferences.getAccount(accountUuid)?.let { account ->
            modules.forEach { module ->
                steps.addAll(module.getLoginWizardSteps(account, loginWizardHostCallback))
            }
        }
        return steps
    }

    /**
     * Builds a new config object on each read, so it carries the config block's values at that
     * moment.
     */
    override val loginWizardRemoteConfig: LoginWizardRemoteConfig
        get() = LoginWizardRemoteConfig(
            loginWizardConfigBlock.isReminderEnabled,
            loginWizardConfigBlock.wizardShownTimeout,
            loginWizardConfigBlock.reminderShownTimeout,
            loginWizardConfigBlock.wizardMaxShowCount
        )

    override fun accountListSize(): Int {
        return preferences.accounts.size
    }

    /**
     * Starts HostActivity in a fresh task, clearing any existing one. requireAccount throws for an
     * unknown uuid before any folder is loaded. The folder lookup runs inside runBlocking on the
     * background dispatcher, so the calling thread waits for it before the intent is returned.
     */
    override fun getHostActivityIntent(accountUuid: String): Intent {
        return Intent(context, HostActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            action = "open_mail_account"
            putExtra("FROM_NOTIFICATION", false)

            val accountId = requireAccount(accountUuid).id
            putExtra("MailListFragment.AccountId", accountId)
            putExtra("MailListFragment.Folder", runBlocking(backgroundDispatcher) {
                loadMailListFolder(accountId)
            })
        }
    }

    // Numeric brand codes as stored on the account
    override fun accountBrand(accountUuid: String): AccountBrand {
        // Several codes can map to one brand, as 0, 5 and 6 do, and any code not listed gives
        // UNKNOWN. An unknown uuid throws from requireAccount.
        return when (requireAccount(accountUuid).brand) {
            0, 5, 6 -> AccountBrand.GMX
            3 -> AccountBrand.ONE_AND_ONE
            1 -> AccountBrand.WEB_DE
            2 -> AccountBrand.MAIL_COM
            else -> AccountBrand.UNKNOWN
        }
    }

    override fun getAccountId(accountUuid: String): Long {
        return requireAccount(accountUuid).id
    }

    /**
     * The mail list opens on the account's inbox, or on its default folder when the inbox is not
     * known yet.
     */
    private fun loadMailListFolder(accountId: Long): Folder {
        // Looks up the account's folder with type INBOX_FOLDER_TYPE. A null result means no such
        // folder is stored, and InvalidFolder is returned in its place.
        val inbox = ComponentProvider.getApplicationComponent().folderRepository.getMailFolder(accountId, INBOX_FOLDER_TYPE)
        return if (inbox != null) Folder.withFolderId(inbox.id, false) else Folder.InvalidFolder
    }

    /**
     * Shared lookup for methods that cannot go on without the account. A missing uuid throws
     * IllegalArgumentException with the uuid in the message, instead of returning null.
     */
    private fun requireAccount(accountUuid: String): Account = requireNotNull(preferences.getAccount(accountUuid)) {
        "Account with accountUuid $accountUuid can't be found"
    }

    /**
     * Runs the contact-sync initialization command for the account with true, on the IO
     * dispatcher.
     */
    override suspend fun synchronizeContacts(accountUuid: String) {
        withContext(Dispatchers.IO) {
            val account = preferences.getAccount(accountUuid) as AccountInterfaceJava
            InitializeContactSyncCommand(account, true).doCommand()
        }
    }

    /**
     * An unknown uuid is skipped without error. Otherwise EnableAuthorityAsyncTask is started for
     * the calendar provider authority on the account's Android account.
     */
    override suspend fun synchronizeCalendar(accountUuid: String) {
        withContext(Dispatchers.IO) {
            preferences.getAccount(accountUuid)?.let { account ->
                EnableAuthorityAsyncTask(context, account.getLazyAndroidAccount(context)).execute(CalendarContract.AUTHORITY)
            }
        }
    }

    /**
     * News preferences change only when the registration command returns true; breaking-news
     * notifications are then switched on and this account's id is stored as the push user. A false
     * result or an unknown uuid leaves the preferences as they were.
     */
    override suspend fun subscribeForNewsPush(accountUuid: String) {
        withContext(Dispatchers.IO) {
            preferences.getAccount(accountUuid)?.let { account ->
                if (RegisterNewsPushCommand(account, SubscriptionType.NOTIFICATION).doCommand()) {
                    NewsPreferenceManager().apply {
                        setBreakingNewsNotificationEnabled(true)
                        setPushUserAccountId(account.id)
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Folder type value that loadMailListFolder passes to the repository when it looks up the
         * inbox.
         */
        const val INBOX_FOLDER_TYPE = 0
    }
}
