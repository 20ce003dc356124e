package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.android.mail.operationqueue.OperationQueue
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.queue.MailOperationFactory
import com.meltarix.portal.queue.MailOperationQueueDependencyHandler
import com.meltarix.portal.queue.MailOperationQueueModuleAdapter
import com.meltarix.portal.worker.RetryOperationsScheduler

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executors

import javax.inject.Singleton

/**
 * The app's one queue of mail operations.
 */
@Module
class MailOperationQueueModule {

    /**
     * The queue keeps its operations in memory only, so it needs neither the context nor the
     * operation factory to read stored ones back; OperationEnqueuer builds the operations.
     */
    @Suppress("UNUSED_PARAMETER")
    @Provides
    @Singleton
    fun provideMainOperationQueueHandle(
        context: Context,
        mailOperationFactory: MailOperationFactory,
        dependencyHandler: MailOperationQueueDependencyHandler,
        retryOperationsScheduler: RetryOperationsScheduler,
        moduleAdapter: MailOperationQueueModuleAdapter
    ): OperationQueueHandle = OperationQueueHandle(dependencyHandler, moduleAdapter) {
        retryOperationsScheduler.scheduleRetry()
    }

    @Provides
    @Singleton
    fun provideMainOperationQueue(
        operationQueueHandle: OperationQueueHandle,
        connectivityManagerWrapper: ConnectivityManagerWrapper
    ): OperationQueue = OperationQueue(
        Executors.newSingleThreadScheduledExecutor(),
        operationQueueHandle,
        connectivityManagerWrapper::isConnectedToInternet
    )
}
