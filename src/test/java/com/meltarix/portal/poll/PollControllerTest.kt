/*
 * Checks how the next poll delay follows from each account's interval and last automatic check:
 * the earliest due time wins, an overdue one gives zero, and no accounts give null.
 */
package com.meltarix.portal.poll

import com.meltarix.portal.account.Account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PollControllerTest {

    private fun account(intervalMinutes: Int, lastCheck: Long) = Account().apply {
        setAutomaticCheckIntervalMinutes(intervalMinutes)
        setLastAutomaticCheckTime(lastCheck)
    }

    @Test
    fun theAccountDueFirstSetsTheDelay() {
        val accounts = listOf(account(15, 0L), account(5, 60_000L))

        // Due times are 0 + 900_000 and 60_000 + 300_000 = 360_000; the earlier minus now
        // (120_000) is 240_000.
        assertEquals(240_000L, PollController.nextPollDelayMillis(accounts, 120_000L))
    }

    @Test
    fun anOverdueAccountPollsAtOnce() {
        assertEquals(0L, PollController.nextPollDelayMillis(listOf(account(1, 0L)), 3_600_000L))
    }

    @Test
    fun withoutAccountsNothingIsScheduled() {
        assertNull(PollController.nextPollDelayMillis(emptyList(), 0L))
    }
}
