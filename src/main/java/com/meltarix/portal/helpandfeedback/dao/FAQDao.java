package com.meltarix.portal.helpandfeedback.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.meltarix.portal.helpandfeedback.entities.FAQEntity;

import java.util.List;

/**
 * Reads and clears the stored FAQ rows.
 */
@Dao
public interface FAQDao {

    @Query("SELECT * FROM faq")
    List<FAQEntity> getAll();

    @Query("DELETE FROM faq")
    void deleteAll();
}
