// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.configurationtypes;

/**
 * The configuration type of an app bundle; the request names it as "app".
 */
public class AppConfigurationType {
    public String getName() {
        return "app";
    }
}
