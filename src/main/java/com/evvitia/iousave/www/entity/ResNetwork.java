/*
 * Holds one nullable Boolean success flag, read and written through its accessor pair.
 */
package com.evvitia.iousave.www.entity;

public final class ResNetwork {

    private Boolean success;

    public final Boolean getSuccess() {
        return success;
    }

    public final void setSuccess(final Boolean pSuccess) {
        success = pSuccess;
    }
}
