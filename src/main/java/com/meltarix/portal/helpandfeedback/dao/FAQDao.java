package com.meltarix.portal.helpandfeedback.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.meltarix.portal.helpandfeedback.entities.FAQEntity;

import java.util.List;

/**
 * Reads, clears and replaces the stored FAQ rows.
 */
@Dao
public interface FAQDao {

    @Query("SELECT * FROM faq")
    List<FAQEntity> getAll();

    @Query("DELETE FROM faq")
    void deleteAll();

    @Insert
    void insertAll(List<FAQEntity> entities);

    /**
     * Replaces all rows in one transaction, so the screen never reads a half-written list.
     */
    @Transaction
    default void replaceAll(List<FAQEntity> entities) {
        deleteAll();
        insertAll(entities);
    }
}
