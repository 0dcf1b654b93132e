package com.evvitia.iousave.www.entity

import android.os.Bundle

/**
 * 页面入口列表Item数据点
 */
class ItemList(
    val title: String,
    val clazz: Class<*>?,
    val bundle: Bundle
)
