/*
 * Plain holder for an ID card number, bank number, bank name and user id, all strings with direct
 * getters and setters. No field is validated or normalized, so an unset field reads as null and
 * callers decide which combinations are required.
 */
package com.evvitia.iousave.www.entity;

public final class Bankcard {

    private String idCardNo;

    private String bankNo;

    private String bankName;

    private String userId;

    public final String getIdCardNo() {
        return this.idCardNo;
    }

    public final void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    public final String getBankNo() {
        return this.bankNo;
    }

    public final void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }


    public final String getBankName() {
        return this.bankName;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

}
