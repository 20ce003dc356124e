package com.meltarix.portal.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that drops a Content-Encoding header OkHttp cannot honour: one on an empty
 * body (a gzip stream is never empty, so unzipping it would fail with EOF) or a blank value.
 */
object FixContentEncodingInterceptor : Interceptor {

    private const val CONTENT_ENCODING_HEADER = "Content-Encoding"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val contentEncoding = response.header(CONTENT_ENCODING_HEADER) ?: return response
        return if (contentEncoding.isBlank() || response.body?.contentLength() == 0L) {
            response.newBuilder().removeHeader(CONTENT_ENCODING_HEADER).build()
        } else {
            response
        }
    }
}
