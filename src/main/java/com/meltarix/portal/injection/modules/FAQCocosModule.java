package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.db.FAQDatabase;
import com.meltarix.portal.manager.FAQConfigBlock;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the block of the CoCoS FAQ bundle and the FAQ table it fills.
 */
@Module
public class FAQCocosModule {
    private static final String FAQ_DATABASE_NAME = "faq_database";

    @Provides
    public ConfigBlock<FAQConfigDocument> provideFAQConfigBlock(FAQConfigBlock faqConfigBlock) {
        return faqConfigBlock;
    }

    /**
     * Schema changes drop the table: the rows come back with the next FAQ download.
     */
    @Provides
    public FAQDao provideFAQDao(Context context) {
        return Room.databaseBuilder(context, FAQDatabase.class, FAQ_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build()
                .faqDao();
    }
}
