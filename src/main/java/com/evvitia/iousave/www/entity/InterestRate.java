package com.evvitia.iousave.www.entity;

/**
 * The range of yearly interest rates, in whole percent, that an IOU or extension may use.
 */
public final class InterestRate {
    private int min;
    private int max;

    public final int getMin() {
        return min;
    }

    public final void setMin(int min) {
        this.min = min;
    }

    public final int getMax() {
        return max;
    }

    public final void setMax(int max) {
        this.max = max;
    }
}
