package com.meltarix.portal.android.mail.operationqueue

/**
 * What a queue asks its host: which operations need the network, who schedules a run for when the
 * device is online again, and who hears of operations that failed for good.
 */
class OperationQueueHandle(
    private val dependencyHandler: OperationDependencyHandler,
    private val moduleAdapter: OperationQueueModuleAdapter,
    private val scheduleRunWhenOnline: () -> Unit
) {

    fun needsNetwork(operation: Operation<*>): Boolean = dependencyHandler.needsNetwork(operation.type)

    fun onWaitingForNetwork() {
        scheduleRunWhenOnline()
    }

    fun onOperationFailed(operation: Operation<*>, operationResult: OperationResult) {
        moduleAdapter.onOperationFailed(operation.type, operationResult)
    }
}
