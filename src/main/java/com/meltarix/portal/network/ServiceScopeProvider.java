package com.meltarix.portal.network;

/**
 * Names the OAuth scope a service's requests need. Resolved when a request is made, so it follows
 * the current mobile context.
 */
public interface ServiceScopeProvider {

    String getOAuthScope();
}
