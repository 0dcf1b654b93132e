/*
 * Keeps ordinal-to-case tables for three enums, each sized to its enum's values().length so every
 * constant has a slot; unset slots read 0 and match no numbered case.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.Type;

// Ordinal lookup tables for switches over ActivityIOUDetails.EditType, ActivityIOUDetails.PayCallback and Type.
public final class ActivityIOUDetailsSwitchMaps {
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType = new int[ActivityIOUDetails.EditType.values().length];
  public static final int[] $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$PayCallback;
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$Type;

  static {
    // Only CONFIRM is numbered, so any other EditType falls through to a switch's default branch.
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$EditType[ActivityIOUDetails.EditType.CONFIRM.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$PayCallback = new int[ActivityIOUDetails.PayCallback.values().length];
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$PayCallback[ActivityIOUDetails.PayCallback.EditIOU.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$activity$ActivityIOUDetails$PayCallback[ActivityIOUDetails.PayCallback.Refresh.ordinal()] = 2;
    $SwitchMap$com$evvitia$iousave$www$entity$Type = new int[Type.values().length];
    // WXPaySuccess is the sole entry; every other Type constant maps to 0.
    $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.WXPaySuccess.ordinal()] = 1;
  }
}
