/*
 * Credit summary about one user, split into the user's profile (User), totals when acting as
 * lender (Lender) and as borrower (Borrower), and overdue counts (OverDue). Lender and Borrower
 * have the same shape: an overall amount and times count plus a Current with its own amount and
 * times. The outer class and every nested class implement Serializable. The nested classes are
 * inner (non-static) classes, so each instance keeps a hidden reference to a CreditIt, and
 * constructing one with new needs an enclosing instance.
 */
package com.evvitia.iousave.www.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public final class CreditIt implements Serializable {

    private User user;
    private Lender asLender;
    private Borrower asBorrower;
    private OverDue overdue;

    public final User getUser() {
        return this.user;
    }

    public final void setUser(User user) {
        this.user = user;
    }


    public final Lender getAsLender() {
        return this.asLender;
    }

    public final void setAsLender(Lender asLender) {
        this.asLender = asLender;
    }


    public final Borrower getAsBorrower() {
        return this.asBorrower;
    }

    public final void setAsBorrower(Borrower asBorrower) {
        this.asBorrower = asBorrower;
    }


    public final OverDue getOverdue() {
        return this.overdue;
    }

    public final void setOverdue(OverDue overdue) {
        this.overdue = overdue;
    }

    /**
     * Inner class, so writing a User with Java serialization also writes its enclosing CreditIt,
     * because the hidden outer reference is a serializable field.
     */
    public final class User implements Serializable {

        private String mobile;
        private String userName;
        private String avatarUrl;
        /**
         * Boxed Boolean; null means the value was never set and must not be unboxed directly.
         */
        private Boolean haveReal;

        public final String getMobile() {
            return this.mobile;
        }

        public final void setMobile(String mobile) {
            this.mobile = mobile;
        }


        public final String getUserName() {
            return this.userName;
        }

        public final void setUserName(String userName) {
            this.userName = userName;
        }


        public final String getAvatarUrl() {
            return this.avatarUrl;
        }

        public final void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }


        public final Boolean getHaveReal() {
            return this.haveReal;
        }

        public final void setHaveReal(Boolean haveReal) {
            this.haveReal = haveReal;
        }

    }

    public final class Lender implements Serializable {

        private Current current;
        /**
         * BigDecimal keeps amounts exact, so sums and comparisons should use add and compareTo
         * rather than conversion to double; equals also compares scale, so 1.0 and 1.00 are not
         * equal.
         */
        private BigDecimal amount;
        private Integer times;

        public final Current getCurrent() {
            return this.current;
        }

        public final void setCurrent(Current current) {
            this.current = current;
        }


        public final BigDecimal getAmount() {
            return this.amount;
        }

        public final void setAmount(BigDecimal amount) {
            this.amount = amount;
        }


        public final Integer getTimes() {
            return this.times;
        }

        public final void setTimes(Integer times) {
            this.times = times;
        }

    }

    /**
     * Used by both Lender and Borrower for their current figures, so changing its fields changes
     * both shapes.
     */
    public final class Current implements Serializable {

        private BigDecimal amount;
        private Integer times;

        public final BigDecimal getAmount() {
            return this.amount;
        }

        public final void setAmount(BigDecimal amount) {
            this.amount = amount;
        }


        public final Integer getTimes() {
            return this.times;
        }

        public final void setTimes(Integer times) {
            this.times = times;
        }

    }

    public final class Borrower implements Serializable {

        private Current current;
        private BigDecimal amount;
        private Integer times;

        public final Current getCurrent() {
            return this.current;
        }

        public final void setCurrent(Current current) {
            this.current = current;
        }


        public final BigDecimal getAmount() {
            return this.amount;
        }

        public final void setAmount(BigDecimal amount) {
            this.amount = amount;
        }


        public final Integer getTimes() {
            return this.times;
        }

        public final void setTimes(Integer times) {
            this.times = times;
        }

    }

    public final class OverDue implements Serializable {

        /**
         * An Integer here, while CreditMe's overdue percentages are strings, so the two summaries
         * cannot share parsing code.
         */
        private Integer timesPercent;
        private Integer times;

        public final Integer getTimesPercent() {
            return this.timesPercent;
        }

        public final void setTimesPercent(Integer timesPercent) {
            this.timesPercent = timesPercent;
        }

        public final Integer getTimes() {
            return this.times;
        }

        public final void setTimes(Integer times) {
            this.times = times;
        }
    }

}
