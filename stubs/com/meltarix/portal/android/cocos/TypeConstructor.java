// Stand-in for the CoCoS remote-config client library (com.meltarix.portal.android.cocos), which no registry serves.
package com.meltarix.portal.android.cocos;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;

public final class TypeConstructor {
    private TypeConstructor() {
    }

    public static JavaType constructType(Class<?> type) {
        return TypeFactory.defaultInstance().constructType(type);
    }
}
