package com.meltarix.portal.cocosconfig.faq

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The FAQ bundle of CoCoS. Its block reads what it needs from the downloaded document.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class FAQConfigDocument
