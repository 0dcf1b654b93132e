/*
 * Credit summary built from D1 blocks for the lender and borrower roles plus an OverDue block. A
 * D1 holds an overall amount, times and persons counts, a D2 with current amount and times, and a
 * SameDate with a percentage. OverDue reuses D2 both for its current figures and for those past
 * seven days, next to totals and two percentages. The nested classes are inner (non-static), so
 * each instance holds a reference to its CreditMe and is built through one.
 */
package com.evvitia.iousave.www.entity;

import java.math.BigDecimal;

public final class CreditMe {

    /**
     * Both roles use the same D1 type, so a change to D1 alters lender and borrower figures alike.
     */
    private D1 asLender;
    private D1 asBorrower;
    private OverDue overdue;

    public final D1 getAsLender() {
        return this.asLender;
    }

    public final void setAsLender(D1 asLender) {
        this.asLender = asLender;
    }


    public final D1 getAsBorrower() {
        return this.asBorrower;
    }

    public final void setAsBorrower(D1 asBorrower) {
        this.asBorrower = asBorrower;
    }


    public final OverDue getOverdue() {
        return this.overdue;
    }

    public final void setOverdue(OverDue overdue) {
        this.overdue = overdue;
    }

    public final class D1 {

        private D2 current;
        /**
         * BigDecimal amount; compare with compareTo, since equals treats 2.0 and 2.00 as
         * different.
         */
        private BigDecimal amount;
        private Integer times;
        /**
         * Boxed Integer that is null when unset, so unboxing it without a check throws
         * NullPointerException.
         */
        private Integer persons;
        private SameDate sameDate;

        public final D2 getCurrent() {
            return this.current;
        }

        public final void setCurrent(D2 current) {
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


        public final Integer getPersons() {
            return this.persons;
        }

        public final void setPersons(Integer persons) {
            this.persons = persons;
        }


        public final SameDate getSameDate() {
            return this.sameDate;
        }

        public final void setSameDate(SameDate sameDate) {
            this.sameDate = sameDate;
        }

    }

    public final class D2 {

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

    public final class OverDue {

        private BigDecimal amount;
        /**
         * Percentages are strings here, not numbers, so whatever formatting arrives stays as
         * delivered and must be parsed before any arithmetic.
         */
        private String amountPercent;

        private D2 current;
        /**
         * Same D2 shape as current, holding the amount and times for the more-than-seven-days
         * bucket.
         */
        private D2 moreThan7Days;

        private Integer times;
        private String timesPercent;

        public final BigDecimal getAmount() {
            return this.amount;
        }

        public final void setAmount(BigDecimal amount) {
            this.amount = amount;
        }


        public final String getAmountPercent() {
            return this.amountPercent;
        }

        public final void setAmountPercent(String amountPercent) {
            this.amountPercent = amountPercent;
        }


        public final D2 getCurrent() {
            return this.current;
        }

        public final void setCurrent(D2 current) {
            this.current = current;
        }


        public final D2 getMoreThan7Days() {
            return this.moreThan7Days;
        }

        public final void setMoreThan7Days(D2 moreThan7Days) {
            this.moreThan7Days = moreThan7Days;

        }

        public final Integer getTimes() {
            return this.times;
        }

        public final void setTimes(Integer times) {
            this.times = times;
        }


        public final String getTimesPercent() {
            return this.timesPercent;
        }

        public final void setTimesPercent(String timesPercent) {
            this.timesPercent = timesPercent;
        }


    }

    /**
     * Holds only a percentage string, and D1 is the only type here that refers to it.
     */
    public final class SameDate {

        private String timesPercent;

        public final String getTimesPercent() {
            return this.timesPercent;
        }

        public final void setTimesPercent(String timesPercent) {
            this.timesPercent = timesPercent;
        }

    }

}
