/*
 * Maps a Type ordinal to a switch case number: WXPaySuccess reads 1 and every other constant reads
 * the array's default 0.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.Type;

// Ordinal lookup table for switches over Type.
public final class PaymentTypeSwitchMap {
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$Type = new int[Type.values().length];

  static {
    $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.WXPaySuccess.ordinal()] = 1;
  }
}
