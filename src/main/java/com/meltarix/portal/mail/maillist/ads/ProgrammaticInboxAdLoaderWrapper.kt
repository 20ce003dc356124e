/*
 * Turns inbox-ad rows from the mail database into mail-list items, picking the Criteo or Google
 * loader from each row's ad type. If the ad is already loaded, the row becomes a full ad item.
 * Otherwise it becomes a placeholder, and a load starts with this wrapper as click tracker. Each
 * item built is stored under its ad uuid, so trackAdClicked can later report the click with that
 * item. initAdFlow merges the enabled loaders' completion streams into one flow.
 */
package com.meltarix.portal.mail.maillist.ads

import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.model.MessageType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

/**
 * Picks the Criteo or Google loader for each ad row by its type. Only loaders whose feature flag
 * is on at construction join loaderSet, so preload and the ad flow reach only those; clean-up
 * reaches both, as a row can start a load on either. A flag that changes later has no effect on
 * this instance.
 */
class ProgrammaticInboxAdLoaderWrapper(
    private val moduleAdapter: MailListModuleAdapter,
    private val criteoInboxAdLoader: CriteoInboxAdLoader,
    private val googleInboxAdLoader: GoogleInboxAdLoader,
    private val backgroundDispatcher: CoroutineDispatcher
) : InboxAdClickTracker {

    companion object {
        /**
         * Message of the IllegalArgumentException that each dispatch below throws when an ad type
         * or loader is neither Criteo nor Google.
         */
        const val UNSUPPORTED_AD_TYPE = "Unsupported ad type"
    }

    /**
     * Holds the last item built per ad uuid, for Criteo and Google rows alike. A later
     * createAdItem call for the same uuid overwrites the entry, so the placeholder gives way to
     * the full item once the ad is ready. Every read and write locks on the map itself, since
     * clicks are looked up on backgroundDispatcher.
     */
    private val criteoMailListItemMap = hashMapOf<String, MailListItem>()
    /**
     * A LinkedHashSet, so preload and subscription run in insertion order: Criteo first, then
     * Google.
     */
    private val loaderSet = mutableSetOf<InboxAdLoader>()

    init {
        with(moduleAdapter) {
            if (isCriteoAdFeatureEnabled()) {
                loaderSet.add(criteoInboxAdLoader)
            }
            if (isGoogleInboxAdFeatureEnabled()) {
                loaderSet.add(googleInboxAdLoader)
            }
        }
    }

    fun preloadAds(accountId: Long) {
        loaderSet.forEach { loader ->
            loader.preloadAds(accountId)
        }
    }

    fun initAdFlow(): Flow<AdLoadFinished> {
        val collect = loaderSet.map { loader ->
            loader.subscribe()
        }
        // merge collects all subscribed flows concurrently and emits values as they arrive. With
        // both flags off the array is empty and the merged flow emits nothing.
        return merge(*collect.toTypedArray())
    }

    fun createAdItem(adType: AdType, mailDbEntity: MailListEntity, inboxAdData: InboxAdData): MailListItem? {
        // Only Criteo rows are gated here, and on the entity's mail type rather than adType. A
        // Google row goes ahead even with its flag off, so it can reach a loader that is not in
        // loaderSet.
        if (MessageType.isCriteoAd(mailDbEntity.mailType) && !moduleAdapter.isCriteoAdFeatureEnabled()) {
            return null
        }
        // Throws IllegalArgumentException for any other type, before anything is stored.
        val loader = inboxAdLoaderFor(adType.type)
        val item = if (loader.isAdReady(inboxAdData.uuid, inboxAdData.contentUrl)) {
            createAdSpecificItem(inboxLoader = loader, mailDBEntity = mailDbEntity, inboxAdData = inboxAdData)
        } else {
            // No new load starts while one for this uuid is in flight, so repeated binds of the
            // same row don't start duplicate loads. Passing this as tracker lets the loader report
            // clicks through trackAdClicked.
            if (!loader.isLoadingAd(inboxAdData.uuid)) {
                loader.loadAd(
                    identifier = inboxAdData.uuid,
                    adUrl = inboxAdData.contentUrl,
                    tracker = this
                )
            }
            createAdPlaceholderItem(inboxLoader = loader, mailDBEntity = mailDbEntity, inboxAdData = inboxAdData)
        }
        synchronized(criteoMailListItemMap) { criteoMailListItemMap[inboxAdData.uuid] = item }
        return item
    }

    private fun inboxAdLoaderFor(adType: String): InboxAdLoader {
        val loader = when {
            MessageType.isCriteoAd(adType) -> {
                criteoInboxAdLoader
            }

            MessageType.isGoogleAd(adType) -> {
                googleInboxAdLoader
            }

            else -> {
                throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
            }
        }
        return loader
    }

    fun cleanUp() {
        criteoInboxAdLoader.cleanUp()
        googleInboxAdLoader.cleanUp()
    }

    private fun createAdSpecificItem(
        inboxLoader: InboxAdLoader,
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListItem {
        // Dispatch is on the loader's runtime class. inboxAdLoaderFor returns only these two
        // loaders, so createAdItem never reaches the else branch.
        return when (inboxLoader) {
            is CriteoInboxAdLoader -> {
                createCriteoAdItem(mailDBEntity, inboxAdData)
            }

            is GoogleInboxAdLoader -> {
                createGoogleAdItem(mailDBEntity, inboxAdData)
            }

            else -> {
                throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
            }
        }
    }

    private fun createAdPlaceholderItem(
        inboxLoader: InboxAdLoader,
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListItem {
        return when (inboxLoader) {
            is CriteoInboxAdLoader -> {
                createCriteoAdPlaceHolderItem(mailDBEntity, inboxAdData)
            }

            is GoogleInboxAdLoader -> {
                createGoogleAdPlaceHolderItem(mailDBEntity, inboxAdData)
            }

            else -> {
                throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
            }
        }
    }

    /**
     * Invokes only the lambda that matches the loader's class and returns its result; the other
     * lambda never runs.
     */
    private fun <T> doActionByLoaderType(
        inboxLoader: InboxAdLoader,
        criteoAdAction: () -> T,
        googleAdAction: () -> T
    ): T {
        return when (inboxLoader) {
            is CriteoInboxAdLoader -> {
                criteoAdAction.invoke()
            }

            is GoogleInboxAdLoader -> {
                googleAdAction.invoke()
            }

            else -> {
                throw IllegalArgumentException(UNSUPPORTED_AD_TYPE)
            }
        }
    }

    private fun createGoogleAdItem(
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListGoogleInboxAdItem {
        // Each builder here and below passes the row, its ad data and the matching loader field to
        // the item's from factory.
        return MailListGoogleInboxAdItem.from(
            inboxData = inboxAdData,
            mailListItem = mailDBEntity,
            googleInboxAdLoader = googleInboxAdLoader
        )
    }

    private fun createGoogleAdPlaceHolderItem(
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListGoogleInboxAdItemPlaceholder {
        return MailListGoogleInboxAdItemPlaceholder.from(
            inboxData = inboxAdData,
            mailListItem = mailDBEntity,
            googleInboxAdLoader = googleInboxAdLoader
        )
    }

    private fun createCriteoAdItem(
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListCriteoInboxAdItem {
        return MailListCriteoInboxAdItem.from(
            inboxData = inboxAdData,
            mailListItem = mailDBEntity,
            criteoInboxAdLoader = criteoInboxAdLoader
        )
    }

    private fun createCriteoAdPlaceHolderItem(
        mailDBEntity: MailListEntity,
        inboxAdData: InboxAdData
    ): MailListCriteoInboxAdItemPlaceholder {
        return MailListCriteoInboxAdItemPlaceholder.from(
            inboxData = inboxAdData,
            mailListItem = mailDBEntity,
            criteoInboxAdLoader = criteoInboxAdLoader
        )
    }

    override suspend fun trackAdClicked(uuid: String): Unit = withContext(backgroundDispatcher) {
        // The lock covers only the lookup, so tracking runs outside it. A uuid never passed to
        // createAdItem finds no entry, and nothing is tracked. If only a placeholder was built for
        // the uuid, the click is tracked with that placeholder.
        synchronized(criteoMailListItemMap) { criteoMailListItemMap[uuid] }?.let { adItemRepresentation ->
            moduleAdapter.track(
                mailListItem = adItemRepresentation,
                trackerType = TrackerType.CLICK
            )
        }
    }
}
