/*
 * Holds one nullable Boolean checked flag, and instances can be written through Java
 * serialization.
 */
package com.evvitia.iousave.www.entity;

import java.io.Serializable;

public final class UI implements Serializable {
    private Boolean checked;

    public final Boolean getChecked() {
        return checked;
    }

    public final void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
