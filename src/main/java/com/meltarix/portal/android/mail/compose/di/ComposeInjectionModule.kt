/*
 * Holds the objects the host passes in at construction and exposes them to Dagger, so the graph
 * built by ComposeInjectionComponent can inject them. Three providers also build new compose
 * objects from the held context and plugin. Each pass-through provider returns the same held
 * instance on every request.
 */
package com.meltarix.portal.android.mail.compose.di

import android.content.Context
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.identities.IdentityRepoImpl
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.emig.DomainRepo
import com.meltarix.portal.android.mail.knownreceivers.KnownReceiversRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackingCrashesAdapter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

/**
 * The objects the compose module gets from the host and the other modules, and those it builds
 * from them.
 */
@Module
class ComposeInjectionModule(
    private val domainRepo: DomainRepo,
    private val mailDatabase: MailDatabase,
    private val knownReceiversRepo: KnownReceiversRepo,
    private val tracker: Tracker,
    private val draftRepo: DraftRepo,
    private val addressParser: AddressParser,
    private val context: Context,
    private val outboxRepo: OutboxRepo,
    private val composeModulePlugin: ComposeModule.ComposeModulePlugin,
    private val trackingCrashesAdapter: TrackingCrashesAdapter
) {

    @Provides
    @Reusable
    fun provideSurreptitiousIntentShareDetector(): SurreptitiousIntentShareDetector =
        SurreptitiousIntentShareDetector(context)

    /**
     * Unscoped, so each request builds new preferences over the same context.
     */
    @Provides
    fun provideDeleteDraftDialogPreferences(): DeleteDraftDialogPreferences =
        DeleteDraftDialogPreferences(context)

    @Provides
    @Singleton
    fun provideIdentityRepo(): IdentityRepo = IdentityRepoImpl(context, composeModulePlugin)

    @Provides
    fun provideDomainRepo(): DomainRepo = domainRepo

    @Provides
    fun provideKnownReceiversRepo(): KnownReceiversRepo = knownReceiversRepo

    @Provides
    fun provideAddressParser(): AddressParser = addressParser

    /**
     * This is the same plugin that IdentityRepoImpl receives in provideIdentityRepo.
     */
    @Provides
    fun provideComposeModulePlugin(): ComposeModule.ComposeModulePlugin = composeModulePlugin

    @Provides
    fun provideTracker(): Tracker = tracker

    @Provides
    fun provideTrackingCrashesAdapter(): TrackingCrashesAdapter = trackingCrashesAdapter

    /**
     * The same database also goes to the host through ComposeInjectionComponent.mailDatabase().
     */
    @Provides
    fun provideMailDatabase(): MailDatabase = mailDatabase

    @Provides
    fun provideDraftRepo(): DraftRepo = draftRepo

    @Provides
    fun provideOutboxRepo(): OutboxRepo = outboxRepo
}
