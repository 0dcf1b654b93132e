/*
 * Builds tables that map an enum constant's ordinal to the case number a switch uses, one table
 * per switch that reads it. Every array has its enum's values().length slots, so constants missing
 * from a table read 0 and reach no numbered case.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.JueSe;

// Ordinal lookup tables for switches over JueSe and ActivityIOUCreation.Action.
public final class ActivityIOUCreationSwitchMaps {
  /**
   * Created here; the five others are created in the static block, each just before it is filled.
   */
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe = new int[JueSe.values().length];
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe$;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$$;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action$;

  static {
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe[JueSe.borrow.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe[JueSe.lend.ordinal()] = 2;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action = new int[ActivityIOUCreation.Action.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action[ActivityIOUCreation.Action.Create.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action[ActivityIOUCreation.Action.Edit.ordinal()] = 2;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$ = new int[JueSe.values().length];
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$[JueSe.borrow.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$[JueSe.lend.ordinal()] = 2;
    // This table numbers lend as 1 and borrow as 2, the reverse of the other JueSe tables, so a
    // switch using it sees lend in its first case.
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$ = new int[JueSe.values().length];
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$[JueSe.lend.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$[JueSe.borrow.ordinal()] = 2;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$$ = new int[JueSe.values().length];
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$$[JueSe.borrow.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$$$[JueSe.lend.ordinal()] = 2;
    // Same numbering as the first Action table: Create is 1 and Edit is 2.
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action$ = new int[ActivityIOUCreation.Action.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action$[ActivityIOUCreation.Action.Create.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUCreation$Action$[ActivityIOUCreation.Action.Edit.ordinal()] = 2;
  }
}
