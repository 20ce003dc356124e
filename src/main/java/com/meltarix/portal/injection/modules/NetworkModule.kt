/*
 * Builds a base OkHttpClient with an on-disk cache and fixed timeouts, then derives the
 * intercepted client from it by adding each Interceptor in the injected set. This module
 * contributes three entries to that set: a debug-only request logger, an AppMon timing interceptor
 * and a TrafficControlInterceptor. A variant that does not follow redirects is built from the
 * intercepted client on each injection.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import android.os.SystemClock

import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.appmon.MailAppMonProxy
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.BuildConfig
import com.meltarix.portal.manager.TrafficControlProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.network.interceptor.TrafficControlInterceptor

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * The app's HTTP clients and the interceptors every request passes.
 */
@Module
class NetworkModule {

    /**
     * The plain client with the disk cache and timeouts; the interceptors are added on top of it.
     */
    @Provides
    @Singleton
    fun providesBaseOkHttpClient(context: Context): OkHttpClient =
        OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, HTTP_CACHE_DIR), HTTP_CACHE_SIZE))
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()

    /**
     * newBuilder keeps the base client's cache, timeouts and connection pool, so the derived
     * clients share them. Interceptors are added as application interceptors, in the order the set
     * yields them.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(baseOkHttpClient: OkHttpClient, interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient =
        baseOkHttpClient.newBuilder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /**
     * The same client that hands redirects back to the caller instead of following them.
     */
    @Provides
    fun provideNonRedirectOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient =
        okHttpClient.newBuilder()
            .followRedirects(false)
            .followSslRedirects(false)
            .build()

    /**
     * With ElementsIntoSet, the empty release branch contributes no element, so release clients
     * carry no logger.
     */
    @Provides
    @ElementsIntoSet
    fun provideHttpLoggingInterceptor(): Set<Interceptor> =
        if (BuildConfig.DEBUG) {
            setOf(Interceptor { chain ->
                val request = chain.request()
                Timber.d("--> %s %s", request.method, request.url)
                // The response line is logged only after proceed returns, so when the call throws,
                // only the request line appears.
                chain.proceed(request).also { Timber.d("<-- %d %s", it.code, request.url) }
            })
        } else {
            emptySet()
        }

    /**
     * While app monitoring is on, each request's duration goes to AppMon, and a request that
     * fails without a response is reported as an error.
     */
    @Provides
    @ElementsIntoSet
    fun provideAppMonInterceptor(mailAppMonProxy: MailAppMonProxy, featureManager: FeatureManager): Set<Interceptor> =
        setOf(Interceptor { chain ->
            val request = chain.request()
            // The flag is read on every request, so toggling APPMON takes effect without
            // rebuilding the client. When the flag is off, the request passes through unmeasured.
            if (!featureManager.isFeatureEnabled(FeatureEnum.APPMON)) {
                return@Interceptor chain.proceed(request)
            }
            val start = SystemClock.elapsedRealtime()
            val response = try {
                chain.proceed(request)
            } catch (e: IOException) {
                mailAppMonProxy.sendEvent(ErrorEventName(APPMON_REQUEST_FAILED), e.javaClass.simpleName)
                throw e
            }
            // Timing stops when proceed returns, before the body is read, so an error status such
            // as 500 is timed, not reported. For example, a start at 1000 ms and a return at 1250
            // ms send a duration of 250.
            mailAppMonProxy.sendEvent(SingleDurationEvent(APPMON_REQUEST_DURATION, SystemClock.elapsedRealtime() - start))
            response
        })

    @Provides
    @ElementsIntoSet
    fun provideTrafficControlInterceptor(
        trafficControlProvider: TrafficControlProvider,
        mailAppMonProxy: MailAppMonProxy,
        featureManager: FeatureManager
    ): Set<Interceptor> = setOf(TrafficControlInterceptor(trafficControlProvider, mailAppMonProxy, featureManager))

    @Provides
    @Singleton
    fun provideMailCommunicatorProvider(): MailCommunicatorProvider = MailCommunicatorProvider()

    private companion object {
        const val HTTP_CACHE_DIR = "http"
        // 10 × 1024 × 1024 = 10,485,760 bytes, stored under cacheDir/http.
        const val HTTP_CACHE_SIZE = 10L * 1024 * 1024
        // The same 30 seconds applies separately to the connect, read and write timeouts.
        const val TIMEOUT_SECONDS = 30L
        const val APPMON_REQUEST_DURATION = "http_request_duration"
        const val APPMON_REQUEST_FAILED = "http_request_failed"
    }
}
