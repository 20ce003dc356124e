// Stand-in for the module-integrator library (com.meltarix.portal.android.lib.moduleintegrator), which no registry serves: only what the app calls.
package com.meltarix.portal.android.lib.moduleintegrator.module.model;

/**
 * A message a module wants the user to notice (a dot on its tab), valid until a point in time.
 */
public class AttentionMessage {

    public enum Priority {
        HIGH
    }

    public enum Type {
        NEWS_TAB
    }

    private final Priority priority;
    private final Type type;
    private final int id;
    private final long validUntil;

    public AttentionMessage(Priority priority, Type type, int id, long validUntil) {
        this.priority = priority;
        this.type = type;
        this.id = id;
        this.validUntil = validUntil;
    }

    public int getId() {
        return id;
    }

    /**
     * @return the time in milliseconds after which the message is no longer shown.
     */
    public long getValidUntil() {
        return validUntil;
    }
}
