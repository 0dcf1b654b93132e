package com.evvitia.iousave.www.entity;

/**
 * One feedback or complaint type: id is sent back with the choice, type is the text shown.
 */
public final class Suggestion {
    private String id;
    private String type;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
