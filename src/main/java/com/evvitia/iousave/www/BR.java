/*
 * Holds fixed integer identifiers, one per name, numbered 0 to 19 in alphabetical order of the
 * names with _all first.
 */
package com.evvitia.iousave.www;

public class BR {
  /**
   * _all takes 0, the lowest value. The rest follow without gaps up to user at 19, so no two names
   * share a number.
   */
  public static final int _all = 0;
  public static final int agent = 1;
  public static final int bankcard = 2;
  public static final int credit = 3;
  public static final int ctx = 4;
  public static final int data = 5;
  public static final int data1 = 6;
  public static final int data2 = 7;
  public static final int dateBegin = 8;
  public static final int dateEnd = 9;
  public static final int extension = 10;
  public static final int friend = 11;
  public static final int iou = 12;
  public static final int isReviewing = 13;
  public static final int jueSe = 14;
  public static final int notice = 15;
  public static final int reply = 16;
  public static final int suggestion = 17;
  public static final int url = 18;
  public static final int user = 19;
}
