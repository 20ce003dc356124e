/*
 * Checks the project's own Optional: only null yields an empty value, reading an empty one throws
 * NoSuchElementException, and ifPresentOrElse runs one of its two branches.
 */
package com.meltarix.portal.android.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class OptionalTest {

    @Test
    public void nullBecomesEmptyAndEmptyStringStaysPresent() {
        assertFalse(Optional.ofNullable(null).isPresent());
        assertTrue(Optional.ofNullable("").isPresent());
    }

    @Test(expected = NoSuchElementException.class)
    public void readingAnEmptyOptionalThrows() {
        Optional.empty().getValue();
    }

    @Test
    public void ifPresentOrElseRunsTheMatchingBranch() {
        AtomicReference<String> seen = new AtomicReference<>();
        Optional.of("a").ifPresentOrElse(seen::set, () -> seen.set("empty"));
        assertEquals("a", seen.get());
        // The shared reference still holds a here, so seeing empty afterwards proves the else
        // branch ran.
        Optional.<String>empty().ifPresentOrElse(seen::set, () -> seen.set("empty"));
        assertEquals("empty", seen.get());
    }
}
