package com.meltarix.portal.account;

/**
 * The account's state at the post-avise (letter announcement) service, as last stored.
 */
public enum PostAviseUserState {
    ACTIVE,
    INACTIVE;

    /**
     * Null for a missing or unknown name.
     */
    static PostAviseUserState fromName(String name) {
        if (name == null) {
            return null;
        }
        for (PostAviseUserState state : values()) {
            if (state.name().equals(name)) {
                return state;
            }
        }
        return null;
    }
}
