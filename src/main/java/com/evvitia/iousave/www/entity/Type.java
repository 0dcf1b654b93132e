/*
 * Six bare constants with no fields or methods of their own.
 */
package com.evvitia.iousave.www.entity;

// 类型集合
public enum Type {
    OnIsNotSuccessful,
    SaveToken,
    Logout,
    LoginByWeChatYes,
    LoginByWeChatNo,
    WXPaySuccess,

}
