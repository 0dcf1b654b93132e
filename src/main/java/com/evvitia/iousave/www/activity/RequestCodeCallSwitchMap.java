/*
 * Maps ActivityRequestCode.MakeAPhoneCall to case 1 by ordinal; every other request code reads the
 * array default 0.
 */
package com.evvitia.iousave.www.activity;

/**
 * Ordinal lookup table for switches over {@link ActivityRequestCode}.
 * */
public final class RequestCodeCallSwitchMap {
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode = new int[ActivityRequestCode.values().length];

    static {
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.MakeAPhoneCall.ordinal()] = 1;
    }
}
