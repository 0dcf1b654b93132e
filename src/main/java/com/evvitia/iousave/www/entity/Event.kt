package com.evvitia.iousave.www.entity

/**
 * 应用内消息
 * @param t: 每种事件都需要附带的更多数据放入此参数
 */
open class Event<T>(
    val type: Type, //事件类型
    val jsonMsg: String, //事件信息
    val t: T //每种事件都需要附带的更多数据放入此参数
)
