package com.meltarix.portal.android.mail.draftsync.helper

/**
 * Parses the recipient fields of drafts. The draft sync module's component holds the instance;
 * compose gets it injected.
 */
class AddressParser
