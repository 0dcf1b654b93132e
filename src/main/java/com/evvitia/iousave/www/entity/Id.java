/*
 * Wraps a single ID card number string with a getter and setter; it is null until set.
 */
package com.evvitia.iousave.www.entity;

public final class Id {

    private String idCardNo;

    public final String getIdCardNo() {
        return this.idCardNo;
    }

    public final void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
