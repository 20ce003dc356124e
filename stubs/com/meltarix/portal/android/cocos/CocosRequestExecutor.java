// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos;

public interface CocosRequestExecutor<T> {
    void executeCocosRequest(CocosCallback<T> callback);
}
