/*
 * Wires the app's feature modules together at startup. One injected object holds the Context, the
 * adapters and plugins, the HTTP clients, the coroutine dispatcher and the preferences.
 * initialize() passes these to each module's static init in a fixed sequence. Dependencies flow
 * one way, from this object's fields into the modules, and nothing is read back or kept after the
 * calls.
 */
package com.meltarix.portal

import android.content.Context

import com.meltarix.android.pgp.PgpModule
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversModule
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversModuleAdapter
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.netid.NetIdModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.core.MailComposeModulePlugin
import com.meltarix.portal.core.MailDraftSyncModuleAdapter
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter
import com.meltarix.portal.core.MailPgpModulePlugin
import com.meltarix.portal.core.MailSyncModuleAdapterImpl
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.newsletter.NewsletterWebViewModule
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter
import com.meltarix.portal.ui.login.MailLoginAdapter
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl

import de.web.mobile.android.mail.R

import kotlinx.coroutines.CoroutineDispatcher

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * Built by dependency injection; its fields are read only by initialize(). The two OkHttpClient
 * parameters share one type. okHttpClient goes to EmigDomainsModule, NetIdModule and
 * AuthenticationModule, while nonRedirectOkHttpClient reaches AuthenticationModule alone.
 */
class GradleModuleInitializer @Inject constructor(
    private val context: Context,
    private val trackingModulePlugin: TrackingModulePlugin,
    private val okHttpClient: OkHttpClient,
    private val nonRedirectOkHttpClient: OkHttpClient,
    private val domainsModuleAdapter: DomainsModuleAdapter,
    private val mailComposeModulePlugin: MailComposeModulePlugin,
    private val mailPgpModulePlugin: MailPgpModulePlugin,
    private val mailDraftSyncModuleAdapter: MailDraftSyncModuleAdapter,
    private val mailOutboxSyncModuleAdapter: MailOutboxSyncModuleAdapter,
    private val mailSyncModuleAdapter: MailSyncModuleAdapterImpl,
    private val trackAndTraceAdapter: TrackAndTraceAdapter,
    private val mailLoginAdapter: com.meltarix.portal.ui.login.MailLoginAdapter,

    private val trustedDialogAdapter: TrustedDialogAdapter,

    private val preferences: Preferences,
    private val mailListModuleAdapter: MailListModuleAdapterImpl,
    private val newsletterWebviewModuleAdapter: NewsletterWebViewAdapterImpl,
    private val lottieColorsProvider: LottieColorsProviderImpl,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapterImpl,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val netIdModuleAdapter: NetIdModuleAdapterImpl,
    private val trackingCrashesAdapter: TrackingCrashesAdapterImpl,
    private val authenticationModuleAdapter: AuthenticationModuleAdapterImpl

) {

    /**
     * Initializes all gradle modules with their adapters and dependencies.
     */
    @Suppress("LongMethod")
    fun initialize() {
        // AccountModule is initialized first and receives the same preferences instance that
        // AuthenticationModule gets at the end.
        AccountModule.init(context, preferences)
        // Held in a local only for readability; it becomes the third argument of
        // TrackingModule.init, just as the two resources read inline below are passed directly.
        val brainBatchUrl: String = context.getString(R.string.brain_batch_base_tracking_url_live)
        // All three URL and ID arguments are Strings passed by position. Reordering them would
        // still compile but would hand the module the wrong values.
        TrackingModule.init(
            context,
            trackingModulePlugin,
            brainBatchUrl,
            context.getString(R.string.einsundeins_tracking_url_trop),
            context.getString(R.string.agof_id)
        )
        // Shares the general okHttpClient rather than the non-redirecting one.
        EmigDomainsModule.init(context, okHttpClient, domainsModuleAdapter)
        // The anonymous object overrides nothing, so it compiles only if every member of
        // KnownReceiversModuleAdapter has a default implementation. The module then gets that
        // default behaviour.
        KnownReceiversModule.init(context, object : KnownReceiversModuleAdapter {})
        DraftSyncModule.init(context, mailDraftSyncModuleAdapter)
        OutboxSyncModule.init(context, mailOutboxSyncModuleAdapter)
        // trackingCrashesAdapter is passed to this module only; no other init call receives it.
        ComposeModule.init(context, mailComposeModulePlugin, trackingCrashesAdapter)
        PgpModule.init(context, mailPgpModulePlugin)
        LoginModule.init(context, mailLoginAdapter)
        TrustedDialogModule.init(context, trustedDialogAdapter)
        TrackAndTraceModule.init(context, trackAndTraceAdapter)
        MailListModule.init(context, mailListModuleAdapter)
        // The only module given a colour provider in addition to its adapter.
        NewsletterWebViewModule.init(context, newsletterWebviewModuleAdapter, lottieColorsProvider)
        MailSyncModule.init(context, mailSyncModuleAdapter)
        NetIdModule.init(context, okHttpClient, netIdModuleAdapter)
        // backgroundDispatcher is handed to this module alone; every other init call takes no
        // dispatcher.
        SecurityVerificationModule.init(context, securityVerificationModuleAdapter, backgroundDispatcher)
        // Runs last and takes the most dependencies: its adapter, both HTTP clients in the order
        // general then non-redirecting, and preferences. Swapping the two clients would still
        // compile, because they share a type.
        AuthenticationModule.init(
            context,
            authenticationModuleAdapter,
            okHttpClient,
            nonRedirectOkHttpClient,
            preferences
        )

    }

}
