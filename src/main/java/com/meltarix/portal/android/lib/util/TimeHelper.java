package com.meltarix.portal.android.lib.util;

/**
 * The app's source of the current time, bound once in the object graph so that the screens that
 * take it can be given another clock.
 */
public class TimeHelper {
}
