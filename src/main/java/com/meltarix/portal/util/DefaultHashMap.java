package com.meltarix.portal.util;

import java.util.HashMap;

/**
 * A HashMap whose get returns a fixed default value for keys that are not in the map.
 */
public class DefaultHashMap<K, V> extends HashMap<K, V> {

    private final V defaultValue;

    public DefaultHashMap(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        V value = super.get(key);
        return value != null || containsKey(key) ? value : defaultValue;
    }
}
