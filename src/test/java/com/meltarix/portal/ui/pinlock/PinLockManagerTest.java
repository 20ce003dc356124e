/*
 * Walks one PinLockManager, built on the Robolectric application, through a whole PIN lifecycle.
 * No PIN matches before one is chosen, and the chosen PIN locks and unlocks the manager. Switching
 * locking off makes that same PIN stop matching.
 */
package com.meltarix.portal.ui.pinlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinLockManagerTest {

    @Test
    public void onlyTheChosenPinUnlocksUntilLockingIsSwitchedOff() {
        PinLockManager pinLockManager = new PinLockManager(RuntimeEnvironment.getApplication());
        assertFalse(pinLockManager.isPinCorrect("1234"));

        pinLockManager.enableLocking("1234");
        // Locking is enabled and the lock is set in two separate calls, and both are made before
        // isLocked is expected to be true.
        pinLockManager.setLocked();
        assertTrue(pinLockManager.isLocked());
        assertTrue(pinLockManager.isPinCorrect("1234"));
        assertFalse(pinLockManager.isPinCorrect("4321"));
        // A null PIN is checked as well as a wrong one, and it simply fails to match.
        assertFalse(pinLockManager.isPinCorrect(null));
        // A wrong PIN makes unlock return false and leaves the manager locked, as the next
        // assertion checks.
        assertFalse(pinLockManager.unlock("4321"));
        assertTrue(pinLockManager.isLocked());
        assertTrue(pinLockManager.unlock("1234"));
        assertFalse(pinLockManager.isLocked());

        pinLockManager.disableLocking();
        assertFalse(pinLockManager.isLockingEnabled());
        assertFalse(pinLockManager.isLocked());
        // With locking disabled, even the PIN that unlocked a moment ago no longer matches.
        assertFalse(pinLockManager.isPinCorrect("1234"));
    }
}
