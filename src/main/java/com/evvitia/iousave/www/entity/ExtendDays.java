/*
 * Wraps a single int read from the JSON key "default", a Java keyword, which is why the field is
 * defaultValue; a missing key leaves it 0.
 */
package com.evvitia.iousave.www.entity;

import com.google.gson.annotations.SerializedName;

public final class ExtendDays {

    @SerializedName(value = "default")
    private int defaultValue;

    public final int getDefault() {
        return this.defaultValue;
    }

    public final void setDefault(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
