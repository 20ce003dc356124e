package com.meltarix.portal.android.mail.emig

/**
 * The domains that take part in "E-Mail made in Germany". The emig domains module's component
 * holds the instance; compose gets it injected.
 */
class DomainRepo
