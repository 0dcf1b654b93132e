/*
 * Pairs a mobile number with an ID card number. It is Serializable with no explicit
 * serialVersionUID, so renaming or adding fields changes the computed one.
 */
package com.evvitia.iousave.www.entity;

import java.io.Serializable;

public final class Info implements Serializable {

    private String mobile;
    private String idCardNo;

    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public final String getIdCardNo() {
        return this.idCardNo;
    }

    public final void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }
}
