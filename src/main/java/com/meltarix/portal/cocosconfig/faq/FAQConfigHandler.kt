package com.meltarix.portal.cocosconfig.faq

import com.meltarix.portal.cocosconfig.ConfigBlock

import javax.inject.Inject

/**
 * Persists a downloaded FAQ config document through its block.
 */
class FAQConfigHandler @Inject constructor(
    private val faqConfigBlock: ConfigBlock<FAQConfigDocument>
) {
    fun persistFAQConfig(configDocument: FAQConfigDocument) {
        faqConfigBlock.persist(configDocument)
    }
}
