/*
 * Stand-in for the Criteo publisher SDK (com.criteo.publisher:criteo-publisher-sdk), which is not a
 * dependency here. Only the members the app calls; it returns no bid and shows no ad.
 */
package com.criteo.publisher;

public class CriteoInitException extends Exception {

    public CriteoInitException(String message) {
        super(message);
    }
}
