/*
 * Keeps local order and shipment tables in step with the server and turns their rows into
 * Shippable items for the UI. Server responses go through persistGenericOrders, which merges them
 * with stored orders, fetches the referenced mails through the module adapter, writes everything
 * in one transaction and then loads tracking history per shipment. getGenericOrders exposes stored
 * meta rows as a paged list whose pages are filled from the order tables and the mail database,
 * while a boundary callback and a refresh trigger fetch more data. Deletion takes two steps: meta
 * rows are first marked, which hides them from the list, and are later removed or unmarked.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.toLiveData
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailutils.FileTypeInfoRes
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.ShipmentEntity
import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope
import com.meltarix.portal.android.mail.trackandtrace.network.AttachmentsFilter
import com.meltarix.portal.android.mail.trackandtrace.network.Filter
import com.meltarix.portal.android.mail.trackandtrace.network.TrackAndTraceCommunicator
import com.meltarix.portal.android.mail.trackandtrace.network.UnreadFilter
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrderResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrdersListResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.ShipmentResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToGenericOrderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.paging.GenericOrdersBoundaryCallback
import com.meltarix.portal.android.mail.trackandtrace.paging.Listing
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import timber.log.Timber
import java.util.concurrent.ExecutorService

/**
 * The executor runs network syncs and callback resets off the caller's thread, and
 * backgroundDispatcher runs the mapping in getOrderForMail.
 */
@TrackAndTraceScope
@Suppress("LongParameterList")
class TrackAndTraceRepo(
    private val trackAndTraceDatabase: TrackAndTraceDatabase,
    private val moduleAdapter: TrackAndTraceModuleAdapter,
    internal val shippableConverter: ShippableConverter,
    private val genericOrderDao: GenericOrderDao,
    private val genericOrderMetaDao: GenericOrderMetaDao,
    private val shipmentDao: ShipmentDao,
    private val trackingDao: TrackingDao,
    private val mailDatabase: MailDatabase,
    private val genericOrderShipmentCrossRefDao: GenericOrderShipmentCrossRefDao,
    private val folderMetaDao: FolderMetaDao,
    private val executorService: ExecutorService,
    private val context: Context,
    private val trustedDialogRepo: TrustedDialogRepo,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Page size of the Room paged list; the first server request of a refresh asks for
         * FIRST_PAGE_SIZE rows instead.
         */
        const val DEFAULT_PAGE_SIZE = 20
        private const val COULD_NOT_REQUEST_ORDERS_SHIPMENTS = "Could not request orders and shipments"
        private const val ERR_MSG_NULL_BODY = "The response body was null"
        const val FIRST_PAGE_SIZE = 30
    }

    /**
     * Fetches the orders linked to one mail on the calling thread and stores them without deleting
     * other orders. A null body throws TrackAndTraceException, RequestException and LoginException
     * are wrapped in it, and other exceptions pass through unchanged.
     */
    @Throws(TrackAndTraceException::class)
    fun synchronise(accountUid: String, mailUid: String) {
        try {
            // also returns the body itself, so the Elvis branch fires only when the body is null.
            getCommunicator(accountUid).requestGenericOrders(mailUid).body()?.also { json ->
                persistGenericOrders(accountUid, json)
            } ?: throw TrackAndTraceException(ERR_MSG_NULL_BODY)
        } catch (exception: RequestException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, exception)
        } catch (exception: LoginException) {
            throw TrackAndTraceException(COULD_NOT_REQUEST_ORDERS_SHIPMENTS, exception)
        }
    }

    /**
     * Returns at once holding LOADING and finishes on the executor with LOADED or an error state;
     * this path replaces all stored orders of the account with the first server page.
     */
    fun synchroniseGenericOrders(accountUid: String, filter: Set<Filter>): LiveData<NetworkState> {
        val previousLoadResult = MutableLiveData<NetworkState>()
        previousLoadResult.postValue(NetworkState.LOADING)
        executorService.execute {
            try {
                // The filter set is reduced to one value per dimension: {ATTACHMENT} gives
                // ATTACHMENT with ALL for unread, and an empty set gives ALL and ALL.
                val attachmentSyncFilter =
                    if (filter.contains(AttachmentsFilter.ATTACHMENT)) AttachmentsFilter.ATTACHMENT else AttachmentsFilter.ALL
                val readSyncFilter = if (filter.contains(UnreadFilter.UNREAD)) UnreadFilter.UNREAD else UnreadFilter.ALL
                val requestResponse = getCommunicator(accountUid)
                    .requestGenericOrders(0, FIRST_PAGE_SIZE, attachmentSyncFilter, readSyncFilter)

                val bodyResponse = requestResponse.body()
                if (bodyResponse != null) {
                    // deleteStaleOrders wipes the account's meta, order and shipment rows inside
                    // the same transaction, before the new page is written.
                    persistGenericOrders(accountUid, bodyResponse, deleteStaleOrders = true)
                    previousLoadResult.postValue(NetworkState.LOADED)
                } else {
                    // any successful response without a body counts as loaded
                    val isSuccessful = requestResponse.code() in 200 until 300
                    if (isSuccessful) {
                        previousLoadResult.postValue(NetworkState.LOADED)
                    } else {
                        previousLoadResult.postValue(
                            NetworkState.error(TrackAndTraceException(ERR_MSG_NULL_BODY))
                        )
                    }
                }
            } catch (exception: RequestException) {
                // Failures never escape the executor task; observers see them only as an error
                // state.
                previousLoadResult.postValue(NetworkState.error(exception))
            } catch (exception: LoginException) {
                previousLoadResult.postValue(NetworkState.error(exception))
            } catch (exception: CommandException) {
                previousLoadResult.postValue(NetworkState.error(exception))
            }
        }
        return previousLoadResult
    }

    /**
     * Emits the first order linked to the mail each time the DAO's list changes; an empty list is
     * skipped rather than emitted.
     */
    fun getOrderForMail(accountUid: String, mailUid: String): Flow<Shippable> =
        genericOrderDao.getGenericOrdersByMailId(accountUid, mailUid)
            .distinctUntilChanged { old, new -> old == new }
            .map { it.firstOrNull() }
            .filterNotNull()
            .map { shippableConverter.convertEntityToOrderWithTracking(it) }
            .flowOn(backgroundDispatcher)

    /**
     * Update unread Count of GenericOrder with not read mails.
     *
     * @param mailUids         list of mail UIDs
     * @param getUnreadCount   lambda callback that gives a list of mail UIDs and returns unread count
     */
    fun recalculateUnreadCounts(mailUids: List<String>, getUnreadCount: (List<String>) -> Int) {
        // A mail can belong to several orders and an order to several mails, so orders are
        // gathered per mail and then deduplicated by ID: mails m1 and m2 both in order A give A
        // once, keeping its first occurrence.
        val orderList = mutableListOf<GenericOrderEntity>()
        mailUids.forEach { mailUid ->
            orderList.addAll(genericOrderDao.getGenericOrdersByMailUid(mailUid))
        }
        val orderIds = hashSetOf<String>()
        val uniqueOrderList = mutableListOf<GenericOrderEntity>()
        orderList.forEach { order ->
            if (orderIds.add(order.genericOrderId)) {
                uniqueOrderList.add(order)
            }
        }
        uniqueOrderList.forEach {
            // The lambda gets every mail UID of the order, not only the updated ones, so the count
            // covers the whole order.
            val unreadCount = getUnreadCount(it.mailUids)
            genericOrderDao.updateUnreadCount(it.genericOrderId, unreadCount)
        }
    }

    @Synchronized
    @Suppress("ComplexMethod", "LongMethod")
    private fun persistGenericOrders(
        accountUid: String,
        genericOrdersListResponse: GenericOrdersListResponse,
        deleteStaleOrders: Boolean = false
    ) {
        val shipments = mutableSetOf<ShipmentEntity>()
        val genericOrdersDbEntity = mutableSetOf<GenericOrderEntity>()
        val genericOrdersMeta = mutableSetOf<GenericOrderMetaEntity>()
        val genericOrderShipmentCrossRefs = mutableSetOf<GenericOrderShipmentCrossRefEntity>()
        // Read before any write, because the delete-stale path wipes the meta table; each new meta
        // row carries its mark over, so orders the user deleted stay hidden after a sync.
        val tobeDeletedOrders = genericOrderMetaDao.getOrderIdsMarkedToDelete(accountUid)
        val referencedMailUid = mutableListOf<String>()
        genericOrdersListResponse.genericOrders.forEach { genericOrderResponse: GenericOrderResponse ->
            val oldGenericOrder = genericOrderDao.getGenericOrderById(genericOrderResponse.genericOrderId)
            val mapToDbEntity = mapToDatabaseEntity(genericOrderResponse, accountUid).let {
                // An order that already exists keeps its stored fields, takes the server's unread count and
                // gains the new mail UIDs. The set union drops duplicates: stored [a, b] plus response [b, c]
                // gives [a, b, c].
                oldGenericOrder?.copy(
                    mailUids = (oldGenericOrder.mailUids.toSet() + it.mailUids).toList(),
                    unreadMailCounts = it.unreadMailCounts
                ) ?: it
            }
            genericOrdersDbEntity.add(mapToDbEntity)
            genericOrdersMeta.add(
                mapToGenericOrderMetaEntity(
                    genericOrderResponse,
                    accountUid,
                    tobeDeletedOrders.contains(genericOrderResponse.genericOrderId)
                )
            )
            // Each shipment listed under an order yields a shipment row and a cross-reference row
            // linking it to the merged order's ID.
            genericOrderResponse.shipments.forEach { shipmentResponse: ShipmentResponse ->
                shipments.add(mapToDatabaseEntity(shipmentResponse, accountUid))
                genericOrderShipmentCrossRefs
                    .add(
                        GenericOrderShipmentCrossRefEntity(
                            mapToDbEntity.genericOrderId,
                            shipmentResponse.shipmentId
                        )
                    )
            }
            // Collects the merged UIDs, old and new, so mails of every order in the response are
            // fetched; a UID shared by two orders is added twice.
            referencedMailUid.addAll(mapToDbEntity.mailUids)
        }
        if (referencedMailUid.isNotEmpty()) {
            // Runs before the transaction, which keeps this mail-module work out of it.
            moduleAdapter.searchAndPersistMailsByUids(referencedMailUid, accountUid)
        }
        // All table writes commit together, and shipments and orders are written before the cross
        // references that link them.
        trackAndTraceDatabase.runInTransaction {
            if (deleteStaleOrders) {
                genericOrderMetaDao.deleteAll(accountUid)
                genericOrderDao.deleteAll(accountUid)
                shipmentDao.deleteAll(accountUid)
            }
            shipmentDao.insertOrUpdate(shipments.toMutableList())
            genericOrderDao.insertOrUpdate(genericOrdersDbEntity.toList())
            genericOrderShipmentCrossRefDao.insertOrUpdate(genericOrderShipmentCrossRefs.toList())
            genericOrderMetaDao.insertOrUpdate(genericOrdersMeta.toList())
            // A folder-meta row for the account is written on every persist; getLastSynced reads
            // from the same DAO.
            folderMetaDao.insertOrUpdate(listOf(FolderMetaEntity(accountUid)))
        }
        // History is loaded after the commit because updateTrackingHistory skips shipments not yet
        // stored; each shipment costs one request, and a LoginException or CommandException here
        // leaves the committed data in place.
        shipments.forEach { shipment ->
            updateTrackingHistory(accountUid, shipment.shipmentId)
        }
    }

    /**
     * Loads the history of one stored shipment. Unknown shipments, non-2xx responses and empty
     * histories change nothing, so stored history stays. RequestException is only logged;
     * LoginException and CommandException propagate.
     */
    @Suppress("SwallowedException")
    @Throws(TrackAndTraceException::class, LoginException::class, CommandException::class)
    fun updateTrackingHistory(accountUid: String, shipmentId: String) {
        try {
            if (shipmentDao.shipmentExists(shipmentId)) {
                val requestTrackingHistory = getCommunicator(accountUid).requestTrackingHistory(shipmentId)
                if (requestTrackingHistory.isSuccessful) {
                    val trackingHistory = requestTrackingHistory.body()
                    if (trackingHistory != null && trackingHistory.trackingHistory.isNotEmpty()) {
                        persistHistory(shipmentId, trackingHistory.trackingHistory)
                    }
                }
            }
        } catch (e: RequestException) {
            Timber.w(e, "failed to request history")
        }
    }

    private fun persistHistory(shipmentId: String, trackingHistoriesToPersist: List<TrackingResponse>) {
        // Each tracking entry is mapped together with the shipment ID so its row belongs to that
        // shipment.
        val mapped = trackingHistoriesToPersist.map { mapToDatabaseEntity(it, shipmentId) }
        trackingDao.insertAndReplace(mapped)
    }

    /**
     * Builds the Listing the orders screen observes: pages come from stored meta rows, the
     * boundary callback loads further server pages through persistGenericOrders, and refresh
     * re-runs the first-page sync.
     */
    fun getGenericOrders(
        accountId: Long,
        accountUid: String,
        filters: () -> Set<Filter>
    ): Listing<Shippable> {
        val boundaryCallback = GenericOrdersBoundaryCallback(
            accountUid,
            moduleAdapter,
            this::persistGenericOrders,
            filters,
            executorService
        )

        // Every value set here starts a new synchroniseGenericOrders with the filters current at
        // that moment, and refreshState follows only the latest run; before the first refresh it
        // emits nothing.
        val retryTrigger = MutableLiveData<Any>()
        val sharedErrorLiveData = retryTrigger.switchMap {
            synchroniseGenericOrders(accountUid, boundaryCallback.filters())
        }

        // The default markToDelete of false leaves out marked rows, and rows arrive by sort_key
        // descending.
        val dataSourceFactory = genericOrderMetaDao.getGenericOrdersByAccountUid(accountUid)
            .mapByPage { genericOrdersMetaList ->
                val shippables = mutableListOf<Shippable>()
                if (genericOrdersMetaList.isNotEmpty()) {
                    // Only mail-type rows need the mail database; order and shipment rows are read
                    // one by one further down.
                    val mailOrderList = genericOrdersMetaList.filter { it.type == "mail" }
                    val (mailEntityMap, attachmentsMap) = if (mailOrderList.isNotEmpty()) {
                        // The last mail row's internalDate becomes the start and the first row's
                        // the end, so one range query serves the whole page instead of one query
                        // per mail; a mail not found widens the bound to 0 or to the current time.
                        val start = mailDatabase.mailDao().getMail(
                            accountUid,
                            mailOrderList.last().referenceId
                        )?.internalDate ?: 0L
                        val end = mailDatabase.mailDao().getMail(
                            accountUid,
                            mailOrderList.first().referenceId
                        )?.internalDate ?: System.currentTimeMillis()
                        val mailEntityMap = mailDatabase.mailDao()
                            .getShoppingMailsInTimeInterval(accountId, start, end)
                            .toRemoteUidToMailEntityMap()
                        // Attachments are loaded only for mails flagged as having them, in one
                        // query keyed by mail ID.
                        val mailIds = mailEntityMap.values.filter { it.hasAttachments }.map { it.id }
                        val attachmentsMap = mailDatabase.attachmentDao().getAttachmentsForMultipleMailIdsBlocking(mailIds)
                        Pair(mailEntityMap, attachmentsMap)
                    } else {
                        Pair(emptyMap<String, MailEntity>(), emptyMap<Long, List<AttachmentEntity>>())
                    }

                    for (genericOrderMeta in genericOrdersMetaList) {
                        getShippableFromGenericOrderMeta(genericOrderMeta, mailEntityMap, attachmentsMap).also {
                            shippables.add(it)
                        }
                    }
                }
                shippables
            }

        // Pages hold DEFAULT_PAGE_SIZE items, and the boundary callback is told when the stored
        // rows run out.
        val pagedList = dataSourceFactory.toLiveData(DEFAULT_PAGE_SIZE, boundaryCallback = boundaryCallback)
        return Listing(
            pagedList = pagedList,
            networkState = boundaryCallback.networkState,
            refreshState = sharedErrorLiveData,
            // The single-thread executor runs the reset before the refresh's request and after a running page load.
            refresh = {
                executorService.execute { boundaryCallback.reset() }
                retryTrigger.value = Unit
            },
            retry = { boundaryCallback.retry() }
        )
    }

    /**
     * Turns one meta row into a Shippable by its type: order and shipment rows are read from the
     * order tables, mail rows are built from the preloaded maps, and any other type throws
     * IllegalArgumentException, which propagates out of the page mapping.
     */
    private fun getShippableFromGenericOrderMeta(
        genericOrderMeta: GenericOrderMetaEntity,
        mailsByUuids: Map<String, MailEntity>,
        attachmentsMap: Map<Long, List<AttachmentEntity>>
    ): Shippable {
        return when (genericOrderMeta.type) {
            "order", "shipment" -> {
                val genericOrderWithShipments =
                    genericOrderDao.getGenericOrderWithShipments(genericOrderMeta.referenceId)
                shippableConverter.convertEntityToOrderWithTracking(genericOrderWithShipments)
            }
            "mail" -> {
                // The map is keyed by remoteMailUid, so a match needs a remote UID equal to this
                // prefix plus the referenceId; a mail outside the queried interval or not stored
                // gives EmptyOrder.
                mailsByUuids["../../Mail/" + genericOrderMeta.referenceId]?.run {
                    // A null priority becomes 3 and a null previewDownloaded becomes 0.
                    Mail(
                        genericOrderId = genericOrderMeta.genericOrderId,
                        id = this.id,
                        remoteMailUid = this.remoteMailUid,
                        folderId = this.folderId,
                        subject = this.subject,
                        preview = this.preview,
                        hasAttachments = this.hasAttachments,
                        isUnread = this.isUnread,
                        isForwarded = this.isForwarded,
                        isAnswered = this.isAnswered,
                        isStarred = this.isStarred,
                        sender = this.sender,
                        from = this.from,
                        priority = this.priority ?: 3,
                        trustedLogoId = this.trustedLogoId,
                        sealUri = this.sealUri,
                        trustedLogo = this.trustedLogo,
                        internalDate = this.internalDate,
                        pgpType = this.pgpType,
                        previewDownloaded = this.previewDownloaded ?: 0,
                        attachments = attachmentsMap[this.id]?.map {
                            // The file type decides both the small icon and whether the extension
                            // is shown.
                            val fileTypeInfoRes = FileTypeInfoRes(
                                context,
                                it.contentType,
                                it.name.orEmpty()
                            )
                            // For a known format report.pdf is shown as report, unknown formats
                            // keep the full name, and a null name becomes empty. A negative
                            // attachmentId falls back to the attachment row's id as referenceId.
                            Attachment(
                                name = it.name?.let { attachmentName ->
                                    (if (fileTypeInfoRes.isKnownFormat) attachmentName.removeExtension() else attachmentName).orEmpty()
                                }.orEmpty(),
                                mimeIcon = fileTypeInfoRes.iconMiniAttrRes,
                                referenceId = if (it.attachmentId < 0) it.id else it.attachmentId.toLong(),
                                mailId = this.id
                            )
                        }?.toList() ?: emptyList(),
                        trustedCheckId = this.trustedCheckId
                    ).apply {
                        // Set after construction because the configuration is built from the
                        // finished Mail.
                        trustedConfiguration = trustedDialogRepo.createTrustedConfiguration(this)
                    }
                } ?: EmptyOrder()
            }
            else -> throw IllegalArgumentException("Type is not allowed!")
        }
    }

    fun setFavoriteState(accountId: Long, mailId: Long, newFavoriteState: Boolean) {
        moduleAdapter.setFavoriteState(accountId, mailId, newFavoriteState)
    }

    /**
     * The meta row is marked first, which drops it from the paged list since that only reads
     * unmarked rows, and then the mails are deleted; undoDelete reverses both steps in the
     * opposite order.
     */
    suspend fun markToBeDeleted(accountId: Long, genericOrderId: String, mailIds: List<String>) {
        genericOrderMetaDao.markItemToDelete(true, genericOrderId)
        moduleAdapter.deleteMailsByUid(accountId, mailIds)
    }

    suspend fun undoDelete(
        accountId: Long,
        genericOrderIdsToUndo: List<String>,
        mailId: List<String>,
        previouslyStarredMailUids: List<String>
    ) {
        moduleAdapter.undoMailDeletion(accountId, mailId, previouslyStarredMailUids)
        genericOrderMetaDao.markToDelete(false, genericOrderIdsToUndo)
    }

    /**
     * Returns the referenceIds of the account's mail-type meta rows, marked or not.
     */
    fun getAllMailUuIdsOfSingleMails(accountUid: String): List<String> {
        return genericOrderMetaDao.getGenericOrdersByTypeForAccountId(accountUid, "mail")?.map {
            it.referenceId
        } ?: emptyList()
    }

    /**
     * Writes the current time into every meta row of the account; the write invalidates Room's
     * paged source, so the list maps its pages again with fresh mail data.
     */
    suspend fun triggerDbUpdate(accountUid: String) {
        genericOrderMetaDao.triggerUIUpdate(accountUid)
    }

    suspend fun getLastSynced(accountUid: String): Long {
        return folderMetaDao.getLastSynced(accountUid)
    }

    suspend fun deleteMarkedGenericOrders() {
        genericOrderMetaDao.deleteMarkedGenericOrders()
    }

    /**
     * A communicator is fetched from the module adapter on each call and may throw
     * RequestException, LoginException or CommandException.
     */
    @Throws(RequestException::class, CommandException::class, LoginException::class)
    private fun getCommunicator(accountUid: String): TrackAndTraceCommunicator =
        moduleAdapter.getTrackAndTraceCommunicator(accountUid)

    /**
     * Shopping mails of the account changed (read state, star, deletion): their orders' unread
     * counts are computed again and the orders list is queried again so that its rows show the
     * mails as they are now.
     */
    suspend fun onShoppingMailsUpdated(accountUid: String, updatedMailIds: List<Long>) {
        // An empty update does nothing, not even a list refresh.
        if (updatedMailIds.isNotEmpty()) {
            val mailDao = mailDatabase.mailDao()
            // Local mail IDs are turned into UIDs because orders store mail UIDs.
            recalculateUnreadCounts(mailDao.getMailUidsByIds(updatedMailIds)) { mailDao.getUnreadCount(it) }
            triggerDbUpdate(accountUid)
        }
    }
}

/**
 * Cuts at the last dot: a.b.pdf gives a.b, and a name without a dot comes back unchanged.
 */
internal fun String.removeExtension(): String {
    return this.substringBeforeLast('.')
}
/**
 * Keys are remoteMailUid; if two mails share one, the later in the list wins.
 */
internal fun List<MailEntity>.toRemoteUidToMailEntityMap(): Map<String, MailEntity> =
    associateBy { mailEntity: MailEntity -> mailEntity.remoteMailUid }
