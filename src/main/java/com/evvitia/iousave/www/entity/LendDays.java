/*
 * Wraps one long read from the JSON key "default"; the keyword forces the name defaultValue, and a
 * missing key leaves it 0.
 */
package com.evvitia.iousave.www.entity;

import com.google.gson.annotations.SerializedName;

public final class LendDays {

    @SerializedName(value = "default")
    private long defaultValue;

    public final long getDefault() {
        return defaultValue;
    }

    public final void setDefault(long defaultValue) {
        this.defaultValue = defaultValue;
    }
}
