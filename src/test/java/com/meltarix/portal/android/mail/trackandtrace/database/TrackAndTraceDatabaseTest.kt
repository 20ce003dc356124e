/*
 * Exercises the order-tracking DAOs on an in-memory Room database. Orders, shipments, the
 * cross-reference joining them and tracking events are inserted through the response mappers and
 * read back through the relation query. Separate tests cover the meta table's mark-to-delete flag
 * and the per-account last-sync value. runBlocking lets the test await suspend DAO calls and the
 * first emission of a Flow in a plain JUnit test.
 */
package com.meltarix.portal.android.mail.trackandtrace.database

import android.app.Application
import androidx.room.Room
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.FolderMetaEntity
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderShipmentCrossRefEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.GenericOrderResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.ShipmentResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.TrackingResponse
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToDatabaseEntity
import com.meltarix.portal.android.mail.trackandtrace.network.responses.mapToGenericOrderMetaEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackAndTraceDatabaseTest {

    private lateinit var database: TrackAndTraceDatabase

    @Before
    fun setUp() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackAndTraceDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        database.close()
    }

    @Test
    fun orderIsStoredWithItsShipmentsAndFoundByWholeMailUid() = runBlocking {
        val response = GenericOrderResponse(
            genericOrderId = "order-1",
            shipments = listOf(ShipmentResponse("shipment-1", carrier = "Parcels", trackingUrl = "https://track.example/1")),
            source = "Shop",
            description = "Shoes",
            creationTime = 1_000L,
            mailUids = listOf("a1", "b2")
        )
        // Order, shipment, link and tracking rows are written separately; the link row is what
        // ties shipment-1 to order-1.
        database.genericOrderDao().insertOrUpdate(listOf(mapToDatabaseEntity(response, "account")))
        database.shipmentDao().insertOrUpdate(listOf(mapToDatabaseEntity(response.shipments[0], "account")))
        database.genericOrderShipmentCrossRefDao().insertOrUpdate(listOf(GenericOrderShipmentCrossRefEntity("order-1", "shipment-1")))
        // Both events belong to shipment-1, and the later one is expected first in
        // trackingHistory.
        database.trackingDao().insertAndReplace(
            listOf(
                mapToDatabaseEntity(TrackingResponse("sent", "2024-01-01T10:00"), "shipment-1"),
                mapToDatabaseEntity(TrackingResponse("delivered", "2024-01-02T10:00"), "shipment-1")
            )
        )

        val stored = database.genericOrderDao().getGenericOrderWithShipments("order-1")
        assertEquals(listOf("a1", "b2"), stored.genericOrder.mailUids)
        // creationTime goes in as milliseconds and comes back as a date holding the same time.
        assertEquals(1_000L, stored.genericOrder.creationTime.time)
        assertEquals("Parcels", stored.shipments.single().shipment.carrier)
        assertEquals("delivered", stored.shipments.single().trackingHistory.first().status)

        assertEquals(1, database.genericOrderDao().getGenericOrdersByMailUid("b2").size)
        // The lookup matches a whole mail uid, so the prefix a finds nothing even though a1 starts
        // with it.
        assertTrue(database.genericOrderDao().getGenericOrdersByMailUid("a").isEmpty())
        // This variant returns a Flow, and first() takes its current value.
        assertEquals(1, database.genericOrderDao().getGenericOrdersByMailId("account", "a1").first().size)
        assertTrue(database.shipmentDao().shipmentExists("shipment-1"))
        assertFalse(database.shipmentDao().shipmentExists("shipment-2"))
    }

    @Test
    fun markedOrdersAreHiddenUntilRestoredOrDeleted() = runBlocking {
        val metaDao = database.genericOrderMetaDao()
        metaDao.insertOrUpdate(
            listOf(
                mapToGenericOrderMetaEntity(GenericOrderResponse("order-1", sortKey = 2L), "account", false),
                mapToGenericOrderMetaEntity(GenericOrderResponse("order-2", type = "mail", mailUids = listOf("m1")), "account", false)
            )
        )
        // For an order of type mail, the reference id is expected to be its mail uid, m1.
        assertEquals("m1", metaDao.getGenericOrdersByTypeForAccountId("account", "mail").single().referenceId)

        metaDao.markItemToDelete(true, "order-1")
        assertEquals(listOf("order-1"), metaDao.getOrderIdsMarkedToDelete("account"))
        // Clearing the flag with false takes order-1 off the list again.
        metaDao.markToDelete(false, listOf("order-1"))
        assertTrue(metaDao.getOrderIdsMarkedToDelete("account").isEmpty())

        metaDao.markItemToDelete(true, "order-2")
        // Deletion removes only flagged rows, so order-1, restored above, remains.
        metaDao.deleteMarkedGenericOrders()
        assertEquals(listOf("order-1"), metaDao.getAllOrderIds("account"))
    }

    @Test
    fun lastSyncIsZeroUntilTheAccountIsSynced() = runBlocking {
        // An account with no row reads as 0 rather than null.
        assertEquals(0L, database.folderMetaDao().getLastSynced("account"))
        database.folderMetaDao().insertOrUpdate(listOf(FolderMetaEntity("account", 42L)))
        assertEquals(42L, database.folderMetaDao().getLastSynced("account"))
    }
}
