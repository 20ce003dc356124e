package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.lib.commands.CommandException

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Runs queued operations one at a time, in the order they were queued, on its own thread. The
 * pre-queue step (the local change) runs at once on the caller's thread. An operation answering
 * RETRY runs again later, waiting twice as long each time, until it gives up after MAX_ATTEMPTS;
 * its onError then gets the last result. A RETRY that asks for the network (scheduleForInternet)
 * waits for trigger() instead of a delay; trigger() also runs the delayed retries at once.
 * With a handle, an operation that needs the network waits for trigger() while isOnline answers
 * false, without using up an attempt (one queued once online runs after those still waiting), and
 * the handle hears of every wait for the network and of every operation that failed for good.
 */
class OperationQueue(
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(),
    private val handle: OperationQueueHandle? = null,
    private val isOnline: () -> Boolean = { true }
) {

    /**
     * @throws OperationQueueException when the pre-queue step cannot run; nothing is queued then
     */
    @Throws(OperationQueueException::class)
    fun enqueue(operation: Operation<*>) {
        operation.preQueueStep()
        executor.execute { execute(operation, 1, queuedNow = true) }
    }

    /** Operations waiting for their next attempt; guarded by itself. */
    private val waiting = mutableSetOf<WaitingOperation>()

    /**
     * Runs every operation that waits for a retry now, e.g. once the device is online again. Their
     * attempts keep counting.
     */
    fun trigger() {
        val due = synchronized(waiting) {
            waiting.filter { it.future?.cancel(false) ?: true }.also { waiting.removeAll(it.toSet()) }
        }
        due.forEach { executor.execute { execute(it.operation, it.attempt) } }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun execute(operation: Operation<*>, attempt: Int, queuedNow: Boolean = false) {
        if (handle?.needsNetwork(operation) == true && !isOnline()) {
            Timber.d("Operation %s waits until the device is online", operation.type.name)
            waitForNetwork(WaitingOperation(operation, attempt))
            return
        }
        if (queuedNow && handle?.needsNetwork(operation) == true) {
            // Online again before trigger(): what waits for the network was queued first and runs first, so that a
            // refresh cannot bring back the server's state over a change that has not reached it.
            synchronized(waiting) { waiting.filter { it.future == null }.also { waiting.removeAll(it.toSet()) } }
                .forEach { execute(it.operation, it.attempt) }
        }
        val result = try {
            operation.onExecute()
        } catch (e: CommandException) {
            OperationResult.FAILED(e.message ?: operation.type.name, e)
        } catch (e: RuntimeException) {
            OperationResult.FAILED(e.message ?: operation.type.name, e)
        }
        when {
            result is OperationResult.SUCCESS -> Timber.d("Operation %s done", operation.type.name)
            result is OperationResult.RETRY && attempt < MAX_ATTEMPTS && result.scheduleForInternet -> {
                Timber.d("Operation %s waits for the network: %s", operation.type.name, result.message)
                waitForNetwork(WaitingOperation(operation, attempt + 1))
            }
            result is OperationResult.RETRY && attempt < MAX_ATTEMPTS -> {
                val delay = INITIAL_RETRY_DELAY_SECONDS shl (attempt - 1)
                Timber.d("Operation %s retried in %s s: %s", operation.type.name, delay, result.message)
                scheduleRetry(WaitingOperation(operation, attempt + 1), delay)
            }
            else -> {
                // Out of attempts a retry has failed: the operation takes its local change back, and its message
                // names what the tries waited on (the connection), not the queue's exception around it.
                val failed = if (result is OperationResult.RETRY) {
                    OperationResult.FAILED(result.message, result.exception?.cause ?: result.exception)
                } else {
                    result
                }
                operation.onError(failed)
                handle?.onOperationFailed(operation, failed)
            }
        }
    }

    private fun waitForNetwork(waitingOperation: WaitingOperation) {
        synchronized(waiting) { waiting.add(waitingOperation) }
        handle?.onWaitingForNetwork()
    }

    private fun scheduleRetry(retry: WaitingOperation, delaySeconds: Long) {
        synchronized(waiting) {
            waiting.add(retry)
            retry.future = executor.schedule({
                // Not found when trigger() has already taken it.
                val stillWaiting = synchronized(waiting) { waiting.remove(retry) }
                if (stillWaiting) {
                    execute(retry.operation, retry.attempt)
                }
            }, delaySeconds, TimeUnit.SECONDS)
        }
    }

    private class WaitingOperation(val operation: Operation<*>, val attempt: Int) {
        /** Null while the operation waits for the network. */
        var future: ScheduledFuture<*>? = null
    }

    private companion object {
        const val MAX_ATTEMPTS = 6
        const val INITIAL_RETRY_DELAY_SECONDS = 15L
    }
}
