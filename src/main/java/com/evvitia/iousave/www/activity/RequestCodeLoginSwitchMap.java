/*
 * Maps ActivityRequestCode.LoginByMobile to case 1 by ordinal; every other request code keeps 0
 * and so matches no numbered case.
 */
package com.evvitia.iousave.www.activity;

/**
 * Ordinal lookup table for switches over {@link ActivityRequestCode}.
 * */
public final class RequestCodeLoginSwitchMap {
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode = new int[ActivityRequestCode.values().length];

    static {
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.LoginByMobile.ordinal()] = 1;
    }
}
