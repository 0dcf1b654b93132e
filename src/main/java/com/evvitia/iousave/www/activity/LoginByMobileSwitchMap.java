/*
 * Builds two identical ordinal tables for ActivityLoginByMobile.LoginByMobileType, each mapping
 * Login to 1 and Bind to 2 for its own switch.
 */
package com.evvitia.iousave.www.activity;

/**
 * Ordinal lookup tables for switches over {@link ActivityLoginByMobile.LoginByMobileType}.
 * */
public final class LoginByMobileSwitchMap {
    /**
     * Created at declaration, so it exists before the static block writes into it; any
     * LoginByMobileType constant besides Login and Bind reads 0.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType = new int[ActivityLoginByMobile.LoginByMobileType.values().length];
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType$;

    static {
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType[ActivityLoginByMobile.LoginByMobileType.Login.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType[ActivityLoginByMobile.LoginByMobileType.Bind.ordinal()] = 2;
        // The second table is a blank final and must be created here before its two entries are
        // set.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType$ = new int[ActivityLoginByMobile.LoginByMobileType.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType$[ActivityLoginByMobile.LoginByMobileType.Login.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityLoginByMobile$LoginByMobileType$[ActivityLoginByMobile.LoginByMobileType.Bind.ordinal()] = 2;
    }
}
