package com.meltarix.portal.developer

/**
 * The developer settings of the app, held once for the whole process. The release build offers
 * none.
 */
class DeveloperOptions
