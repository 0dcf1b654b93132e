/*
 * Lists five named request kinds in a fixed order.
 */
package com.evvitia.iousave.www.activity;

public enum ActivityRequestCode {
    LoginByMobile,
    WeChat,
    MakeAPhoneCall,
    Gallery,
    Camera,
}
