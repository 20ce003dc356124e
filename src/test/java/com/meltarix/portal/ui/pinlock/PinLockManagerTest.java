package com.meltarix.portal.ui.pinlock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinLockManagerTest {

    private PinLockManager pinLockManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("pin_lock", Context.MODE_PRIVATE).edit().putString("pin", "1234").commit();
        pinLockManager = new PinLockManager(context);
        pinLockManager.setLocked();
    }

    @Test
    public void onlyTheRightPinUnlocks() {
        assertFalse(pinLockManager.unlock("0000"));
        assertTrue(pinLockManager.isLocked());
        assertTrue(pinLockManager.unlock("1234"));
        assertFalse(pinLockManager.isLocked());
    }

    @Test
    public void disablingDropsPinAndLock() {
        pinLockManager.disableLocking();
        assertFalse(pinLockManager.isLockingEnabled());
        assertFalse(pinLockManager.isLocked());
        assertFalse(pinLockManager.unlock("1234"));
    }
}
