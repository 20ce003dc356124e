// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.model.context.types;

public enum AccountBrand {
    EUE, GMXCOM, GMXNET, MAILCOM, WEBDE, UNKNOWN
}
