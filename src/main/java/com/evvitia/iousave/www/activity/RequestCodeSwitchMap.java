/*
 * Builds five ordinal tables across four enums: the ActivityRequestCode table at its declaration,
 * the other four in the static block when the class is first initialized. Each table gives the
 * case number its switch reads, and constants a table does not list read 0.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.Type;
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper;
import com.evvitia.iousave.www.util.UtilCfg;

/**
 * Ordinal lookup tables for switches over {@link ActivityRequestCode},
 * {@link SubscriberWrapper.Res}, {@link Type} and {@link UtilCfg.Should}.
 * */
public final class RequestCodeSwitchMap {
    /**
     * Only WeChat is set, to 1; every other ActivityRequestCode reads 0.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode = new int[ActivityRequestCode.values().length];
    public static final int[] $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$Type;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$;

    static {
        $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.WeChat.ordinal()] = 1;
        // Res and Type each list one constant at 1, YES and LoginByWeChatYes respectively, so any
        // other constant of either enum reads 0.
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res = new int[SubscriberWrapper.Res.values().length];
        $SwitchMap$com$evvitia$iousave$www$repository$data$remote$SubscriberWrapper$Res[SubscriberWrapper.Res.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$entity$Type = new int[Type.values().length];
        $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.LoginByWeChatYes.ordinal()] = 1;
        // Two separate Should tables with the same numbering, YES 1 and Force 2; any other Should
        // constant reads 0 in both.
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should = new int[UtilCfg.Should.values().length];
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should[UtilCfg.Should.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should[UtilCfg.Should.Force.ordinal()] = 2;
        // Being a blank final assigned only here, it must be created before its entries are
        // written.
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$ = new int[UtilCfg.Should.values().length];
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$[UtilCfg.Should.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$[UtilCfg.Should.Force.ordinal()] = 2;
    }
}
