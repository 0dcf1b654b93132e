/*
 * Bundles five string fields that the constructor sets together. Every field has a getter, but
 * only the verification code has a setter, so it is the one value that can change after
 * construction. The class is final and Serializable.
 */
package com.evvitia.iousave.www.entity.bean;

import java.io.Serializable;

// 认证
public final class Authentication implements Serializable {

    private String realName;
    private String bankNo;
    private String idCardNo;
    private String reservedMobile;
    private String verificationCode;

    public Authentication(String realName, String bankNo, String idCardNo, String reservedMobile, String verificationCode) {
        this.realName = realName;
        this.bankNo = bankNo;
        this.idCardNo = idCardNo;
        this.reservedMobile = reservedMobile;
        this.verificationCode = verificationCode;
    }

    public final String getRealName() {
        return realName;
    }

    /**
     * Lets a code obtained later replace the one given to the constructor, while the other four
     * fields keep their constructor values.
     */
    public final void setVerificationCode(String pVerificationCode) {
        verificationCode = pVerificationCode;
    }

    public final String getBankNo() {
        return bankNo;
    }

    public final String getIdCardNo() {
        return idCardNo;
    }

    public final String getReservedMobile() {
        return reservedMobile;
    }

    public final String getVerificationCode() {
        return verificationCode;
    }
}
