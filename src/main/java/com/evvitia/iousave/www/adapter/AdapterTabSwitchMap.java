/*
 * Holds three int arrays, each indexed by an enum constant's ordinal, that turn AdapterRecord.Tab
 * and AdapterRecord.Type constants into small case numbers starting at 1. The arrays are filled
 * once, in the static initializer, when the class is first used, and the two Tab tables hold the
 * same mapping.
 */
package com.evvitia.iousave.www.adapter;

// Ordinal lookup tables used by switches over the AdapterRecord enums
public final class AdapterTabSwitchMap {
    /**
     * Sized from values().length, so a constant left out of the static block keeps the entry 0,
     * which matches no case number.
     */
    public static final int[] $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab = new int[AdapterRecord.Tab.values().length];
    public static final int[] $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab$;
    public static final int[] $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Type;

    static {
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab[AdapterRecord.Tab.Tab1.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab[AdapterRecord.Tab.Tab2.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab[AdapterRecord.Tab.Tab3.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab$ = new int[AdapterRecord.Tab.values().length];
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab$[AdapterRecord.Tab.Tab1.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab$[AdapterRecord.Tab.Tab2.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Tab$[AdapterRecord.Tab.Tab3.ordinal()] = 3;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Type = new int[AdapterRecord.Type.values().length];
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Type[AdapterRecord.Type.Title.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$adapter$AdapterRecord$Type[AdapterRecord.Type.Content.ordinal()] = 2;
    }
}
