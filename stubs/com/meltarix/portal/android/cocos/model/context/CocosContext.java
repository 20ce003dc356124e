// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.model.context;

import java.util.Collections;
import java.util.Map;

/**
 * The app, device and account facts a config request sends, as the JSON tree the server reads.
 */
public final class CocosContext {
    private final Map<String, Object> values;

    CocosContext(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(values);
    }

    public Map<String, Object> asMap() {
        return values;
    }
}
