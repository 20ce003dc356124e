/*
 * Plain JUnit tests of `MessageType`'s static mappers, with no Android runtime. They cover the
 * mapping of inbox-ad responses, the text round trip of every constant with its fallback for null,
 * and the ad, email and news checks.
 */
package com.meltarix.portal.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MessageTypeTest {

    @Test
    public void inboxAdResponseIsNeverStoredAsPlainMail() {
        // Null, "email" and an unknown value all map to `EMAIL_AD`; of the inputs shown, only
        // "googleAd" gives `GOOGLE`.
        assertEquals(MessageType.EMAIL_AD, MessageType.fromInboxAdResponse(null));
        assertEquals(MessageType.EMAIL_AD, MessageType.fromInboxAdResponse("email"));
        assertEquals(MessageType.EMAIL_AD, MessageType.fromInboxAdResponse("somethingNew"));
        assertEquals(MessageType.GOOGLE, MessageType.fromInboxAdResponse("googleAd"));
    }

    @Test
    public void storedTypeRoundTripsAndUnknownIsPlainMail() {
        // Every constant's text must lead back to that same constant, so no two constants may
        // share a text.
        for (MessageType type : MessageType.values()) {
            assertEquals(type, MessageType.fromString(type.getText()));
        }
        // Null falls back to plain mail here, unlike `fromInboxAdResponse`, which gives an ad type
        // for null.
        assertEquals(MessageType.EMAIL, MessageType.fromString(null));
    }

    @Test
    public void adKindsAreSeparated() {
        assertTrue(MessageType.isInboxAd(MessageType.CHROMETAB.getText()));
        assertFalse(MessageType.isInboxAd(MessageType.EMAIL.getText()));
        // `isEmail` is false for null even though `fromString(null)` yields `EMAIL`.
        assertFalse(MessageType.isEmail(null));
        assertTrue(MessageType.isNews(MessageType.EMAIL_NEWS.getText()));
    }
}
