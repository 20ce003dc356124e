package com.meltarix.portal.android.lib.mobilecontext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the request-flow library's scope resolver: maps the at-hint a mobile context gives
 * for a service to the OAuth scope a token for that service must carry.
 */
public class ScopeResolver {

    private final Map<String, String> scopes;

    public ScopeResolver(Map<String, String> scopes) {
        this.scopes = Collections.unmodifiableMap(new HashMap<>(scopes));
    }

    /**
     * Null for a null or unknown at-hint.
     */
    public String resolveScope(String atHint) {
        return atHint == null ? null : scopes.get(atHint);
    }
}
