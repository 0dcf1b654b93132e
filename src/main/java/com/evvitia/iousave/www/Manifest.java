/*
 * Exposes two permission name strings as constants, each formed from the app package name plus a
 * suffix.
 */
package com.evvitia.iousave.www;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.evvitia.iousave.www.permission.C2D_MESSAGE";

    public static final String MIPUSH_RECEIVE="com.evvitia.iousave.www.permission.MIPUSH_RECEIVE";
  }
}
