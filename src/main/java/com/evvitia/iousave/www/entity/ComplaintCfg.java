/*
 * Complaint settings made of a thumbnail style string plus a Type that holds two lists of
 * Suggestion, one for the lender side and one for the borrower side.
 */
package com.evvitia.iousave.www.entity;

import java.util.ArrayList;

public final class ComplaintCfg {

    private String thumbnailStyle;
    private Type types;

    public final String getThumbnailStyle() {
        return this.thumbnailStyle;
    }

    public final void setThumbnailStyle(String thumbnailStyle) {
        this.thumbnailStyle = thumbnailStyle;
    }


    public final Type getTypes() {
        return this.types;
    }

    public final void setTypes(Type types) {
        this.types = types;
    }

    public static final class Type {

        /**
         * Declared as concrete ArrayList types rather than List; either list stays null until set,
         * so callers must check it before reading its size.
         */
        private ArrayList<Suggestion> asLender;
        private ArrayList<Suggestion> asBorrower;

        public final ArrayList<Suggestion> getAsLender() {
            return this.asLender;
        }

        public final void setAsLender(ArrayList<Suggestion> asLender) {
            this.asLender = asLender;
        }


        public final ArrayList<Suggestion> getAsBorrower() {
            return this.asBorrower;
        }

        public final void setAsBorrower(ArrayList<Suggestion> asBorrower) {
            this.asBorrower = asBorrower;
        }

    }
}
