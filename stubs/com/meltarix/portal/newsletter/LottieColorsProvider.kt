// Stand-in for the newsletter web-view library (com.meltarix.portal.newsletter), which no registry serves: only what the app calls.
package com.meltarix.portal.newsletter

/**
 * The app's colours for the library's animations; the stand-in draws no animation, so it asks
 * for none yet.
 */
interface LottieColorsProvider
