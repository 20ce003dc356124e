package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings
import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeAccount
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import com.meltarix.portal.android.mail.tracking.TrackingModule
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Module which initializes the compose component.
 */
class ComposeModule {

    /**
     * The interface which allows dependency injection control.
     */
    interface ComposeModulePlugin {
        /**
         * This lives in the interface's companion so callers can read it without a plugin
         * instance.
         */
        companion object {
            const val MADE_IN_GERMANY_URL = "http://www.e-mail-made-in-germany.de/"
        }

        /**
         * Get a [ComposeAccount].
         */
        fun getComposeAccount(accountId: Long): ComposeAccount

        /**
         * Get the IAP entry point name.
         */
        fun getIapEntryPointName(accountId: Long, composeIapEntryPoint: ComposeIapEntryPoint): String

        /**
         * Get [EntryPointIntentData] for IAP.
         */
        fun getEntryPointIntentData(accountId: Long, entrypoint: String): EntryPointIntentData

        /**
         * Returns true if iap is enabled
         */
        fun isIapFeatureEnabled(accountId: Long): Boolean

        /**
         * Returns true if we are in upselling period.
         */
        fun hasRecentlyUpselled(accountId: Long): Boolean

        /**
         * Returns true if we can upsell.
         */
        fun isUpSellingPossible(accountId: Long): Boolean

        /**
         * Called after a successful upsell.
         */
        fun onUpsellingSuccess(accountId: Long)

        /**
         * Get the [ComposeServiceCommunicator] for the given account.
         */
        @Throws(RequestException::class)
        fun getComposeNetworkCommunicator(accountId: Long): ComposeServiceCommunicator

        /**
         * Returns true if there is an internet connection.
         */
        fun isConnectedToInternet(): Boolean

        /**
         * Initiates a key sync for the given account.
         */
        fun syncKeys(password: String, accountId: Long, requestFeedback: Boolean)

        /**
         * Applies the day or night setting to the given web settings.
         */
        fun applyDayAndNightSetting(resources: Resources, settings: WebSettings)

        /**
         * Check if an account is available.
         */
        val isAccountAvailable: Boolean

        /**
         * Creates the intent for the login screen.
         */
        fun createLoginScreenIntent (context: Context): Intent

        /**
         * Check if the account is a pay mail account.
         */
        fun isPayMailAccount (accountId: Long): Boolean

        /**
         * Shows the pin lock if needed.
         */
        fun showPinLockIfNeeded (activity: Activity)

        /**
         * Disables ads for the given account.
         */
        fun disableAds (accountId: Long)

        /**
         * Sets the flag for the given quoted mail action on the mail identified by mailId in the
         * given account.
         */
        fun setMailFlag(accountId: Long, mailId: Long, quotedMailAction: QuotedMailAction)

        /**
         * Returns true if it is the first run for the given account.
         */
        fun isFirstTimeRun(accountId: Long): Boolean

        /**
         * Marks the first run as done for the given account.
         */
        fun setFirstTimeRunFalse(accountId: Long)

        /**
         * Method used to get a mime message file.
         */
        fun saveAndGetMimeMessageFile(accountId: Long,
                                      identity: ComposeIdentity,
                                      attachments: List<ComposeAttachmentRepresentation>,
                                      subject: String,
                                      bodyText: String,
                                      quotedContent: InsertableHtmlContent): String

        /**
         * Method used to download body of mail.
         */
        fun downloadBody(mailId: Long): Observable<Boolean>

        /**
         * Downloads the given attachment.
         */
        fun downloadAttachment(attachmentId: Long, accountId: Long): Single<AttachmentEntity>

        /**
         * Reactive way to get a thumbnail Uri of any attachment.
         */
        fun downloadAttachmentThumbnailUri(attachmentId: Long, accountId: Long): Observable<Uri>

        /**
         * The default account id.
         */
        val defaultAccountId: Long

        /**
         * Obtain [IntentData] to attempt to obtain cloud files for a particular account.
         */
        fun getIntentDataForPickFileFromCloudActivityContract(accountId: Long): IntentData

        /**
         * Returns true if PGP is enabled for the account.
         */
        fun isPgpEnabled(accountId: Long): Boolean

        /**
         * Returns the mail quota size in bytes.
         */
        fun getMailQuotaSizeInBytes(accountId: Long): Long

        /**
         * Media code used for tracking.
         */
        val mediaCodeForTracking: String

        /**
         * String that appears as error message, when obfuscated user id is empty.
         */
        val obfuscatedUserIdEmptyErrorMessage: String
    }

    companion object {

        /**
         * Reading composeComponent before init has run throws
         * UninitializedPropertyAccessException. Only init assigns this, and a second init call
         * replaces the component.
         */
        internal lateinit var composeInjectionComponent: ComposeInjectionComponent
            private set

        /**
         * Used to initialize the compose module's dagger component.
         */
        @JvmStatic
        fun init(
            context: Context,
            composeModulePlugin: ComposeModulePlugin,
            trackingCrashesAdapter: TrackingCrashesAdapter
        ) {
            // The database, known receivers, draft sync, outbox sync, emig domains and tracking
            // modules are all read here, so their components must already be obtainable when init
            // is called.
            val roomDatabaseComponent = DatabaseModule.roomDatabaseComponent
            val knownReceiversComponent = KnownReceiversModule.knownReceiversComponent
            val draftSyncComponent = DraftSyncModule.draftSyncComponent
            val outboxSyncComponent = OutboxSyncModule.outboxSyncComponent
            // ComposeInjectionModule takes its arguments by position, so this order has to match
            // its constructor. The draft sync component supplies both the draft repo and the
            // address parser.
            composeInjectionComponent = DaggerComposeInjectionComponent.builder()
                .composeInjectionModule(
                    ComposeInjectionModule(
                        EmigDomainsModule.emigDomainsComponent.domainRepo,
                        roomDatabaseComponent.mailDatabase,
                        knownReceiversComponent.knownReceiversRepo,
                        TrackingModule.trackingComponent.tracker,
                        draftSyncComponent.draftRepo,
                        draftSyncComponent.addressParser,
                        context,
                        outboxSyncComponent.outboxRepo,
                        composeModulePlugin,
                        trackingCrashesAdapter
                    )
                ).build()
        }

        /**
         * Used to obtain ComposeComponent.
         */
        val composeComponent: ComposeComponent
            get() = composeInjectionComponent
    }

    enum class AccountBrand {
        GMX_NET, WEB_DE, GMX_COM, MAIL_COM, ONE_AND_ONE, UNKNOWN
    }
}
