/*
 * Defines the two jumpscare styles, each with a fixed integer id that fromId maps back to the
 * variant.
 */
package com.elrevex.thehollow.client.jumpscare;

public enum JumpscareVariant {
    NORMAL(0),
    HORROR_HEAD(1);

    private final int id;

    JumpscareVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Any id with no match, such as 2 or -1, gives NORMAL rather than null or an exception.
     */
    public static JumpscareVariant fromId(int id) {
        for (JumpscareVariant v : values()) {
            if (v.id == id) return v;
        }
        return NORMAL;
    }
}
