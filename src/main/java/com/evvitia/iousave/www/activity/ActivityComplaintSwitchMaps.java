/*
 * Holds tables that turn an enum constant's ordinal into a small case number, so a switch can
 * branch on that number. Each array is sized to its enum's values().length, and a constant with no
 * entry reads 0, which matches no numbered case.
 */
package com.evvitia.iousave.www.activity;

// Ordinal lookup tables for switches over ActivityComplaintSet.Type and ActivityRequestCode.
public final class ActivityComplaintSwitchMaps {
  /**
   * Only this table is created in its declaration; the other three are created inside the static
   * block, each before its first write.
   */
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type = new int[ActivityComplaintSet.Type.values().length];
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$$;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode;

  static {
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type[ActivityComplaintSet.Type.Create.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type[ActivityComplaintSet.Type.Reply.ordinal()] = 2;
    // This table lists Create alone, so Reply reads 0 here and takes the default path of any
    // switch using it.
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$ = new int[ActivityComplaintSet.Type.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$[ActivityComplaintSet.Type.Create.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$$ = new int[ActivityComplaintSet.Type.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$$[ActivityComplaintSet.Type.Create.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityComplaintSet$Type$$[ActivityComplaintSet.Type.Reply.ordinal()] = 2;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode = new int[ActivityRequestCode.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.Camera.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityRequestCode[ActivityRequestCode.Gallery.ordinal()] = 2;
  }
}
