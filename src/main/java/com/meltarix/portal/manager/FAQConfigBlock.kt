package com.meltarix.portal.manager

import android.content.Context

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.entities.FAQEntity

import javax.inject.Inject

/**
 * Keeps the FAQ rows of the CoCoS FAQ bundle in the FAQ table. Rows without a title or a link are
 * left out; a document without rows empties the table, so the screen shows its fallback rows.
 */
class FAQConfigBlock @Inject constructor(
    @Suppress("unused") private val context: Context,
    private val faqDao: FAQDao
) : ConfigBlock<FAQConfigDocument> {

    override fun persist(configDocument: FAQConfigDocument) {
        val entities = configDocument.faqs.orEmpty()
            .filter { !it.title.isNullOrBlank() && !it.link.isNullOrBlank() }
            .map { FAQEntity(title = it.title!!, action = it.link) }
        faqDao.replaceAll(entities)
    }
}
