// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos.model.context;

import java.util.Map;

/**
 * One account of a context, built by {@link AccountBuilder}.
 */
public final class Account {
    final Map<String, Object> values;

    Account(Map<String, Object> values) {
        this.values = values;
    }
}
