/*
 * Checks how ApplicationHelper turns a version name into a number: the first part is followed by
 * two digits for each later part, missing or non-numeric parts count as zero, and null gives 0.
 */
package com.meltarix.portal.ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApplicationHelperTest {

    private final ApplicationHelper applicationHelper = new ApplicationHelper();

    @Test
    public void versionNameGivesTwoDigitsPerPart() {
        assertEquals(73400, applicationHelper.generateVersionCodeInt("7.34"));
        // "7.34.5" gives 7, then 34, then 05, which makes 73405.
        assertEquals(73405, applicationHelper.generateVersionCodeInt("7.34.5"));
        assertEquals("73400", applicationHelper.generateVersionCodeString("7.34"));
    }

    @Test
    public void missingOrNonNumericPartsCountAsZero() {
        assertEquals(70000, applicationHelper.generateVersionCodeInt("7"));
        assertEquals(70005, applicationHelper.generateVersionCodeInt("7.beta.5"));
        assertEquals(0, applicationHelper.generateVersionCodeInt(null));
    }
}
