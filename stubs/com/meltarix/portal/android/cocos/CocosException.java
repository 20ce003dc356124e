// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos;

/**
 * A failed config request. A network failure carries its IOException as the cause.
 */
public class CocosException extends Exception {
    public CocosException(String message) {
        super(message);
    }

    public CocosException(String message, Throwable cause) {
        super(message, cause);
    }
}
