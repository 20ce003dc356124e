/*
 * Drives OperationQueue with a recording operation to pin down its lifecycle: one preQueueStep on
 * enqueue, one onExecute per attempt, and onError for a final failure. The operation takes its
 * results in order from a list it holds by reference, so removeAt(0) fixes each attempt's outcome
 * and lets two operations draw from one sequence. NoDelayExecutor turns delayed retries into
 * immediate ones, and awaitSteps polls the recorded steps because the queue runs work on its
 * executor thread, not the test's. The network cases pass a handle that marks every type as
 * needing the network, together with an online check that the test flips.
 */
package com.meltarix.portal.android.mail.operationqueue

import java.io.IOException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OperationQueueTest {

    private class RecordingOperation(private val results: MutableList<OperationResult>) : Operation<Unit>(Unit) {
        /**
         * Synchronized because steps are added on the executor thread while the test thread reads
         * them.
         */
        val steps: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
        /**
         * Volatile so that the test thread sees the error written on the executor thread.
         */
        @Volatile
        var error: OperationResult? = null

        override val type = OperationType("test")

        override fun preQueueStep() {
            steps.add("pre")
        }

        override fun onExecute(): OperationResult {
            steps.add("execute")
            // Throws once the list is empty, so the number of results a test supplies bounds the
            // attempts it allows.
            return results.removeAt(0)
        }

        override fun onError(operationResult: OperationResult) {
            error = operationResult
        }
    }

    /** Runs retries at once instead of after their delay. */
    private class NoDelayExecutor : ScheduledThreadPoolExecutor(1) {
        /**
         * Keeps the unit but forces the delay to zero, so a retry runs straight after the failed
         * attempt.
         */
        override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
            super.schedule(command, 0, unit)
    }

    /**
     * Waits up to five seconds for count steps, then 50 ms more, so that an extra, unexpected step
     * or a late onError has time to show up before the assertions.
     */
    private fun awaitSteps(operation: RecordingOperation, count: Int) {
        val deadline = System.currentTimeMillis() + 5000
        while (operation.steps.size < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        Thread.sleep(50)
    }

    @Test
    fun successRunsPreQueueStepThenExecuteOnce() {
        val operation = RecordingOperation(mutableListOf(OperationResult.SUCCESS()))
        OperationQueue(NoDelayExecutor()).enqueue(operation)
        awaitSteps(operation, 2)

        assertEquals(listOf("pre", "execute"), operation.steps.toList())
        assertEquals(null, operation.error)
    }

    @Test
    fun failedResultGoesToOnError() {
        val failed = OperationResult.FAILED("no")
        val operation = RecordingOperation(mutableListOf(failed))
        OperationQueue(NoDelayExecutor()).enqueue(operation)
        awaitSteps(operation, 2)

        // Identity check: the very result returned by onExecute reaches onError.
        assertTrue(operation.error === failed)
    }

    @Test
    fun retryRunsAgainUntilSuccess() {
        val operation = RecordingOperation(
            mutableListOf(OperationResult.RETRY("later", IOException(), false), OperationResult.SUCCESS())
        )
        OperationQueue(NoDelayExecutor()).enqueue(operation)
        // Three steps: pre, the refused attempt and the immediate retry.
        awaitSteps(operation, 3)

        assertEquals(listOf("pre", "execute", "execute"), operation.steps.toList())
        assertEquals(null, operation.error)
    }

    @Test
    fun retryGivesUpAfterTheLastAttempt() {
        val retry = OperationResult.RETRY("later", IOException(), false)
        // Six retries and no success; with pre that makes the seven steps awaited next.
        val operation = RecordingOperation(MutableList(6) { retry })
        OperationQueue(NoDelayExecutor()).enqueue(operation)
        awaitSteps(operation, 7)

        // Exactly six attempts, after which the last RETRY reaches onError as FAILED with the same
        // message.
        assertEquals(6, operation.steps.count { it == "execute" })
        // It ends as failed: the operation takes its local change back.
        assertEquals("later", (operation.error as OperationResult.FAILED).message)
    }

    @Test
    fun retryForTheNetworkWaitsForTrigger() {
        val operation = RecordingOperation(
            mutableListOf(OperationResult.RETRY("offline", IOException(), true), OperationResult.SUCCESS())
        )
        val queue = OperationQueue(NoDelayExecutor())
        queue.enqueue(operation)
        // The true flag on RETRY stops the retry from running on its own, so after two steps the
        // operation waits.
        awaitSteps(operation, 2)
        assertEquals(listOf("pre", "execute"), operation.steps.toList())

        // trigger releases the waiting retry, which then draws SUCCESS.
        queue.trigger()
        awaitSteps(operation, 3)

        assertEquals(listOf("pre", "execute", "execute"), operation.steps.toList())
        assertEquals(null, operation.error)
    }

    @Test
    fun triggerRunsADelayedRetryAtOnce() {
        val operation = RecordingOperation(
            mutableListOf(OperationResult.RETRY("later", IOException(), false), OperationResult.SUCCESS())
        )
        // No NoDelayExecutor here, so the retry's delay is left as the queue sets it; the test
        // expects trigger, not the delay, to bring the third step.
        val queue = OperationQueue()
        queue.enqueue(operation)
        awaitSteps(operation, 2)

        queue.trigger()
        awaitSteps(operation, 3)

        assertEquals(listOf("pre", "execute", "execute"), operation.steps.toList())
    }

    @Test
    fun networkOperationWaitsWhileOfflineWithoutUsingAnAttempt() {
        // Refused each time once online: it gets all its attempts.
        val operation = RecordingOperation(MutableList(6) { OperationResult.RETRY("later", IOException(), false) })
        val waits = java.util.concurrent.atomic.AtomicInteger()
        val failures = java.util.concurrent.atomic.AtomicInteger()
        val online = java.util.concurrent.atomic.AtomicBoolean(false)
        // The trailing lambda is the online check; while it returns false the queue calls the
        // handle's wait callback instead of executing.
        val queue = OperationQueue(NoDelayExecutor(), needingTheNetwork(waits, failures)) { online.get() }
        queue.enqueue(operation)
        awaitSteps(operation, 2)
        assertEquals(listOf("pre"), operation.steps.toList())
        // One wait recorded and only pre run, so no attempt was spent while offline.
        assertEquals(1, waits.get())

        online.set(true)
        queue.trigger()
        awaitSteps(operation, 7)

        // All six attempts still happen after going online, so the offline wait used none of them.
        assertEquals(6, operation.steps.count { it == "execute" })
        // The module adapter hears of the final failure exactly once.
        assertEquals(1, failures.get())
    }

    @Test
    fun anOperationQueuedOnlineRunsAfterTheOnesWaitingForTheNetwork() {
        // One list of results for both: the first to run succeeds, the second fails.
        val results = mutableListOf<OperationResult>(OperationResult.SUCCESS(), OperationResult.FAILED("overtook"))
        val waiting = RecordingOperation(results)
        val later = RecordingOperation(results)
        val online = java.util.concurrent.atomic.AtomicBoolean(false)
        val queue = OperationQueue(NoDelayExecutor(), needingTheNetwork()) { online.get() }
        queue.enqueue(waiting)
        // Only pre is awaited, because the offline operation waits without executing.
        awaitSteps(waiting, 1)

        // Online again before the scheduled run calls trigger(): a refresh queued now must not overtake a delete.
        online.set(true)
        queue.enqueue(later)
        awaitSteps(later, 2)

        // The waiting operation ran first and took SUCCESS from the shared list; had the later one
        // overtaken it, waiting would have drawn FAILED.
        assertEquals(listOf("pre", "execute"), waiting.steps.toList())
        assertEquals(null, waiting.error)
    }

    /**
     * Builds a handle where every operation type needs the network, counting waits through the
     * trailing lambda and final failures through the module adapter.
     */
    private fun needingTheNetwork(
        waits: java.util.concurrent.atomic.AtomicInteger = java.util.concurrent.atomic.AtomicInteger(),
        failures: java.util.concurrent.atomic.AtomicInteger = java.util.concurrent.atomic.AtomicInteger()
    ) = OperationQueueHandle(
        object : OperationDependencyHandler {
            override fun needsNetwork(type: OperationType) = true
        },
        object : OperationQueueModuleAdapter {
            override fun onOperationFailed(type: OperationType, operationResult: OperationResult) {
                failures.incrementAndGet()
            }
        }
    ) { waits.incrementAndGet() }
}
