package com.meltarix.portal.mail.maillist.ads

/**
 * Shared by the Criteo inbox ad loader for the product media of its native ads; the application
 * module provides the single instance.
 */
class CriteoProductMediaHelper
