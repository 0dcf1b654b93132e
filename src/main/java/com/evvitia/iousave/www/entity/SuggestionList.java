/*
 * Wraps a list of Suggestion entries; the empty constructor leaves it null until setTypes stores a
 * reference.
 */
package com.evvitia.iousave.www.entity;

import java.util.ArrayList;

public final class SuggestionList {
    private ArrayList<Suggestion> types;

    public SuggestionList() {
    }

    public final ArrayList<Suggestion> getTypes() {
        return types;
    }

    public final void setTypes(ArrayList<Suggestion> types) {
        this.types = types;
    }
}
