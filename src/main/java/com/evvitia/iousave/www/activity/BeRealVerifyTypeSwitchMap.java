/*
 * Holds int tables indexed by enum ordinal, each mapping a constant to the case number one switch
 * branches on; the ActivityRequestCode table is created at its declaration and the three
 * VerifyType tables are created and filled in the static block when the class is first
 * initialized.
 */
package com.evvitia.iousave.www.activity;

/**
 * Ordinal lookup tables for switches over {@link ActivityRequestCode}
 * and {@link ActivityBeReal.VerifyType}.
 * */
public final class BeRealVerifyTypeSwitchMap {
    /**
     * Only WeChat is set, to 1; every other ActivityRequestCode slot keeps the array default 0,
     * which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode = new int[ActivityRequestCode.values().length];
    /**
     * Each VerifyType table serves its own switch, so one constant can read different numbers:
     * CHECK_USER_REAL reads 0 in this table, 1 in the next and 2 in the last.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$$;

    static {
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.WeChat.ordinal()] = 1;
        // A blank final array must be created before its entries are written; writing first would
        // not compile, since the field is not yet assigned.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType = new int[ActivityBeReal.VerifyType.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType[ActivityBeReal.VerifyType.SIGNIN_BY_MOBILE.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$ = new int[ActivityBeReal.VerifyType.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$[ActivityBeReal.VerifyType.CHECK_USER_REAL.ordinal()] = 1;
        // Sized from values().length, so every VerifyType constant has a slot, and any constant
        // not listed below reads 0.
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$$ = new int[ActivityBeReal.VerifyType.values().length];
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$$[ActivityBeReal.VerifyType.SET_PASSWORD.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$$[ActivityBeReal.VerifyType.CHECK_USER_REAL.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityBeReal$VerifyType$$[ActivityBeReal.VerifyType.SIGNIN_BY_MOBILE.ordinal()] = 3;
    }
}
