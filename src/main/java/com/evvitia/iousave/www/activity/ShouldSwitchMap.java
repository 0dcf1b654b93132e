/*
 * Two ordinal tables for UtilCfg.Should, each giving YES case 1 and Force case 2, so two switches
 * read matching numbers from their own arrays.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.util.UtilCfg;

/**
 * Ordinal lookup tables for switches over {@link UtilCfg.Should}.
 * */
public final class ShouldSwitchMap {
    /**
     * Any Should constant besides YES and Force reads 0 in either table.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should = new int[UtilCfg.Should.values().length];
    public static final int[] $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$;

    static {
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should[UtilCfg.Should.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should[UtilCfg.Should.Force.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$ = new int[UtilCfg.Should.values().length];
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$[UtilCfg.Should.YES.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$util$UtilCfg$Should$[UtilCfg.Should.Force.ordinal()] = 2;
    }
}
