/*
 * Checks how RxCommandExecutor hands a command's outcome to its callbacks. Before each test, every
 * scheduler it may use is replaced with the trampoline, so execute finishes on the calling thread
 * before the assertions run; the hooks are reset afterwards. Both callbacks append to the same
 * results list, so its size and contents show which callback ran and how often.
 */
package com.meltarix.portal.android.lib.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RxCommandExecutorTest {

    private final RxCommandExecutor executor = new RxCommandExecutor();
    private final List<Object> results = new ArrayList<>();

    @Before
    public void runOnCallingThread() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resetting keeps the trampoline hooks from reaching other tests that run in the same
        // process.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void resultIsHandedToOnSuccess() {
        executor.execute(() -> "done", results::add, results::add);
        assertEquals(1, results.size());
        assertEquals("done", results.get(0));
    }

    @Test
    public void nullResultCallsNeitherCallback() {
        executor.execute(() -> null, results::add, results::add);
        assertTrue(results.isEmpty());
    }

    @Test
    public void commandExceptionGoesToOnError() {
        CommandException failure = new CommandException("failed");
        // The cast picks the overload whose command returns a value, since a lambda that only
        // throws would fit either form.
        executor.execute((Command<String>) () -> {
            throw failure;
        }, results::add, results::add);
        assertEquals(1, results.size());
        assertEquals(failure, results.get(0));
    }

    @Test
    public void completableCommandCallsOnComplete() {
        // The command's own add runs first and onComplete second, giving ran, then complete.
        executor.execute(() -> results.add("ran"), () -> results.add("complete"));
        assertEquals(2, results.size());
        assertEquals("complete", results.get(1));
    }
}
