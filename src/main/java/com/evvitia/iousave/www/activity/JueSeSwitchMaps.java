/*
 * Keeps two ordinal-to-case tables for JueSe, one per switch reading it; both number borrow 1 and
 * lend 2, and any unlisted constant reads 0.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.JueSe;

// Ordinal lookup tables for switches over JueSe.
public final class JueSeSwitchMaps {
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe = new int[JueSe.values().length];
  public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$JueSe$;

  static {
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe[JueSe.borrow.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe[JueSe.lend.ordinal()] = 2;
    // Created in the static block after the first table is filled, so both exist once class
    // initialization ends.
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$ = new int[JueSe.values().length];
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$[JueSe.borrow.ordinal()] = 1;
    $SwitchMap$com$evvitia$iousave$www$entity$JueSe$[JueSe.lend.ordinal()] = 2;
  }
}
