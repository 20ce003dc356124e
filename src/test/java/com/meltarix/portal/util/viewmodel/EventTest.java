/*
 * Checks that an Event returns its content on the first getContentIfNotHandled call and null on
 * the second.
 */
package com.meltarix.portal.util.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EventTest {

    @Test
    public void contentIsHandedOutOnlyOnce() {
        Event<String> event = new Event<>("open");
        assertEquals("open", event.getContentIfNotHandled());
        assertNull(event.getContentIfNotHandled());
    }
}
