package com.evvitia.iousave.www.entity

/**
 * 网络请求主体
 */
data class ReqNetwork(
    val password: String? = null,
    //请求分发
    val action: String? = null,

    val iouIds: ArrayList<String>? = null,
    val typeId: String? = null,
    val content: String? = null,
    val imgs: ArrayList<String>? = null,
)
