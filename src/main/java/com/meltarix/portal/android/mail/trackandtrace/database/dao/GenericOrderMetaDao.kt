/*
 * Room queries over generic_order_meta, the table the orders list pages through, whose
 * mark_to_delete flag hides deleted orders. The repo reads marked IDs before a sync, sets or
 * clears the flag when deleting or undoing, and updates last_mail_state_change_time to make Room
 * query the list again. Every method runs under @Transaction.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderMetaEntity
import java.util.Date

@Dao
abstract class GenericOrderMetaDao : BaseDao<GenericOrderMetaEntity>() {
    /**
     * Returns only rows whose mark_to_delete equals markToDelete, ordered by sort_key descending;
     * the default false hides orders marked for deletion.
     */
    @Transaction
    @Query("select * from generic_order_meta where account_uid = :accountUid AND mark_to_delete = :markToDelete order by sort_key DESC")
    abstract fun getGenericOrdersByAccountUid(
        accountUid: String,
        markToDelete: Boolean = false
    ): DataSource.Factory<Int, GenericOrderMetaEntity>

    @Transaction
    @Query("select generic_order_id from generic_order_meta where account_uid = :accountUid")
    abstract fun getAllOrderIds(accountUid: String): List<String>

    @Transaction
    @Query("select generic_order_id from generic_order_meta where account_uid = :accountUid AND mark_to_delete = 1")
    abstract fun getOrderIdsMarkedToDelete(accountUid: String): List<String>

    @Transaction
    @Query("DELETE FROM generic_order_meta where account_uid = :accountUid")
    abstract fun deleteAll(accountUid: String)

    @Transaction
    @Query("UPDATE generic_order_meta SET last_mail_state_change_time = :date WHERE account_uid = :accountUid")
    abstract suspend fun triggerUIUpdate(accountUid: String, date: Date = Date())

    /**
     * Matches by generic_order_id alone, with no account condition.
     */
    @Transaction
    @Query("UPDATE generic_order_meta SET mark_to_delete = :markToDelete WHERE generic_order_id = :genericOrderId")
    abstract suspend fun markItemToDelete(markToDelete: Boolean, genericOrderId: String)

    @Transaction
    @Query("UPDATE generic_order_meta SET mark_to_delete = :markToDelete WHERE generic_order_id IN (:genericOrderIds)")
    abstract suspend fun markToDelete(markToDelete: Boolean, genericOrderIds: List<String>)

    @Transaction
    @Query("SELECT * FROM generic_order_meta where generic_type = :type AND account_uid = :accountUid")
    abstract fun getGenericOrdersByTypeForAccountId(accountUid: String, type: String): List<GenericOrderMetaEntity>

    /**
     * Has no account condition, so marked rows of every account are removed.
     */
    @Transaction
    @Query("DELETE FROM generic_order_meta WHERE mark_to_delete = 1")
    abstract suspend fun deleteMarkedGenericOrders()
}
