/*
 * One iou record holding a status and its description, the two parties' names, an amount, begin,
 * end and repay dates, overdue state with a day count, and extension state with its date. Dates
 * and the overdue day count are strings, so they must be parsed before they are compared or used
 * in arithmetic.
 */
package com.evvitia.iousave.www.entity;

import java.math.BigDecimal;

public final class Record {

    private String status;
    private String statusDesc;
    private String borrowerName;
    private String lenderName;
    /**
     * BigDecimal amount; compareTo treats 5.0 and 5.00 as equal, but equals does not.
     */
    private BigDecimal amount;
    private String beginDate;
    private String endDate;
    private String repayDate;
    /**
     * Boxed Boolean whose getter is isOverdue() and whose setter is setOverdue(); if it is null,
     * using the result in a condition unboxes it and throws NullPointerException.
     */
    private Boolean isOverdue;
    /**
     * Day count kept as text, so "3" and "03" are different values, and arithmetic needs
     * Integer.parseInt first.
     */
    private String overdueDays;
    /**
     * Boxed like isOverdue, with isExtending() and setExtending() as its accessors.
     */
    private Boolean isExtending;
    private String extendDate;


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


    public final String getBorrowerName() {
        return this.borrowerName;
    }

    public final void setBorrowerName(String borrowerName) {
        this.borrowerName = borrowerName;
    }


    public final String getLenderName() {
        return this.lenderName;
    }

    public final void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }


    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final void setAmount(BigDecimal amount) {
        this.amount = amount;
    }


    public final String getBeginDate() {
        return this.beginDate;
    }

    public final void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }


    public final String getEndDate() {
        return this.endDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }


    public final String getRepayDate() {
        return this.repayDate;
    }

    public final void setRepayDate(String repayDate) {
        this.repayDate = repayDate;
    }


    public final Boolean isOverdue() {
        return this.isOverdue;
    }

    public final void setOverdue(Boolean isOverdue) {
        this.isOverdue = isOverdue;
    }


    public final String getOverdueDays() {
        return this.overdueDays;
    }

    public final void setOverdueDays(String overdueDays) {
        this.overdueDays = overdueDays;
    }


    public final Boolean isExtending() {
        return this.isExtending;
    }

    public final void setExtending(Boolean isExtending) {
        this.isExtending = isExtending;
    }


    public final String getExtendDate() {
        return this.extendDate;
    }

    public final void setExtendDate(String extendDate) {
        this.extendDate = extendDate;
    }



}
