/*
 * Record of one change to an iou's end date: who created it, which iou it belongs to, the old and
 * new end dates, an interest rate, a fee, a status with its description, timestamps and a paid
 * marker. Dates and times are held as strings, so ordering or comparing them depends on their text
 * format.
 */
package com.evvitia.iousave.www.entity;

import java.io.Serializable;

public final class Extension implements Serializable {

    private String id;
    private String creatorId;
    private String iouId;
    private String oldEndDate;
    private String newEndDate;
    /**
     * Float, so rates are approximate binary values; 0.1f is not exactly 0.1, which matters when
     * the rate is multiplied into money.
     */
    private Float interestRate;
    /**
     * Boxed Integer that is null when never set; unboxing it then throws NullPointerException.
     */
    private Integer fee;
    private String status;
    private String statusDesc;
    private String createTime;
    private String updateTime;
    /**
     * An Integer rather than a Boolean, so the paid state is a numeric code, and it is null when
     * unset.
     */
    private Integer havePaid;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }


    public final String getCreatorId() {
        return this.creatorId;
    }

    public final void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }


    public final String getIouId() {
        return this.iouId;
    }

    public final void setIouId(String iouId) {
        this.iouId = iouId;
    }


    public final String getOldEndDate() {
        return this.oldEndDate;
    }

    public final void setOldEndDate(String oldEndDate) {
        this.oldEndDate = oldEndDate;
    }


    public final String getNewEndDate() {
        return this.newEndDate;
    }

    public final void setNewEndDate(String newEndDate) {
        this.newEndDate = newEndDate;
    }


    public final Float getInterestRate() {
        return this.interestRate;
    }

    public final void setInterestRate(Float interestRate) {
        this.interestRate = interestRate;
    }


    public final Integer getFee() {
        return this.fee;
    }

    public final void setFee(Integer fee) {
        this.fee = fee;
    }


    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }


    public final String getStatusDesc() {
        return this.statusDesc;
    }

    public final void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }


    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public final Integer getHavePaid() {
        return this.havePaid;
    }

    public final void setHavePaid(Integer havePaid) {
        this.havePaid = havePaid;
    }

}
