/*
 * Holds a user's profile, flags and money totals, with the amounts kept as BigDecimal so decimal
 * values stay exact. Only userId is non-nullable.
 */
package com.evvitia.iousave.www.entity

import java.math.BigDecimal

class User {
    var userId: String = ""// 用户主键Id
    var userName: String? = null// 用户名
    var mobile: String? = null// 手机号
    var avatarUrl: String? = null// 头像地址
    var haveNotice: Boolean? = null// 是否有未读消息
    var needRepayAmountIn30Days: BigDecimal? = null// 待还款总金额（30天以内）
    var needRepayAmountIn7Days: BigDecimal? = null// 待还款总金额（7天以内）
    var needRepayAmount: BigDecimal? = null// 待还款总金额
    var needCollectAmountIn30Days: BigDecimal? = null// 待收款总金额（30天以内）
    var needCollectAmountIn7Days: BigDecimal? = null// 待收款总金额（7天以内）
    var needCollectAmount: BigDecimal? = null// 待收款总金额
    var account: BigDecimal? = null// 账户金额
    /**
     * These two verification flags default to false rather than null, so an unset value reads as
     * not done.
     */
    var havePwd: Boolean? = false// 是否设置了支付密码
    var haveReal: Boolean? = false// 是否实名认证了
    var token: String? = ""// 用户端Token
}
