// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos;

import com.meltarix.portal.android.cocos.model.context.CocosContext;

/**
 * What one config request needs: the device and account context, the lookup endpoint and the bundle.
 */
public interface CocosConfiguration {
    CocosContext getCocosContext();

    String getCocosEndpointUrl();

    String getCocosBundleId();
}
