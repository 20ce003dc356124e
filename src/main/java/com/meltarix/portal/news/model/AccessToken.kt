package com.meltarix.portal.news.model

/**
 * The value of the Authorization header the news web view sends; empty when no token could be had.
 */
data class AccessToken(val token: String)
