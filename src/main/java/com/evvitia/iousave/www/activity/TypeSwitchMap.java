/*
 * One ordinal table for entity Type: OnIsNotSuccessful maps to 1, SaveToken to 2, Logout to 3, and
 * every other constant to 0.
 */
package com.evvitia.iousave.www.activity;

import com.evvitia.iousave.www.entity.Type;

/**
 * Ordinal lookup table for switches over {@link Type}.
 * */
public final class TypeSwitchMap {
    public static final int[] $SwitchMap$com$evvitia$iousave$www$entity$Type = new int[Type.values().length];

    static {
        $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.OnIsNotSuccessful.ordinal()] = 1;
        $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.SaveToken.ordinal()] = 2;
        $SwitchMap$com$evvitia$iousave$www$entity$Type[Type.Logout.ordinal()] = 3;
    }
}
