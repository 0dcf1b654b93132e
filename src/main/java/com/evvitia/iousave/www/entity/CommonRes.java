/*
 * Flat response object that mixes three unrelated groups of string fields: a success flag and
 * token, a set of signing parameters (appid, partnerid, prepayid, noncestr, timestamp, package,
 * sign), and a status with a url. Every value is kept as a string, including success and
 * timestamp, so callers parse them themselves.
 */
package com.evvitia.iousave.www.entity;

import com.google.gson.annotations.SerializedName;

public final class CommonRes {

    private String success;
    private String token;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Stored as text, and no numeric conversion happens here.
     */
    private String timestamp;

    /**
     * Gson maps the JSON key "package" onto packageValue because package is a reserved word in
     * Java and cannot name a field; getPackage and setPackage expose it under the key's name.
     */
    @SerializedName(value = "package")
    private String packageValue;
    private String sign;

    private String status;
    private String url;

    public final String getSuccess() {
        return this.success;
    }

    public final void setSuccess(String success) {
        this.success = success;
    }


    public final String getToken() {
        return this.token;
    }

    public final void setToken(String token) {
        this.token = token;
    }


    public final String getAppid() {
        return this.appid;
    }

    public final void setAppid(String appid) {
        this.appid = appid;
    }


    public final String getPartnerid() {
        return this.partnerid;
    }

    public final void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }


    public final String getPrepayid() {
        return this.prepayid;
    }

    public final void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }


    public final String getNoncestr() {
        return this.noncestr;
    }

    public final void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }


    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public final String getPackage() {
        return this.packageValue;
    }

    public final void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public final String getSign() {
        return this.sign;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }


    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }


    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

}
