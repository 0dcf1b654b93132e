package com.evvitia.iousave.www.entity

import java.io.Serializable
import java.math.BigDecimal

/**
 * 对账描述：(IOU)欠条
 */
class IOU : Serializable {

    /**
     * Defaults to an empty string, not null, so an unfilled IOU still has a non-null id.
     */
    var id = ""// 欠条ID号
    var no: String? = null// 欠条编号
    var borrowerId: String? = null// 欠条借款人id
    var borrowerName: String? = null// 欠条借款人名字
    var lenderId: String? = null// 欠条出借人id
    var lenderName: String? = null// 欠条出借人名字
    /**
     * Defaults to 0.0f, so an unset rate reads as zero rather than null.
     */
    var interestRate: Float?= 0.0f// 利息率
    var amount: BigDecimal? = null// 借款金额
    var beginDate: String? = null// 欠条借款日期
    var endDate: String? = null// 欠条约定的最后交付日期
    var creatorId: String? = null// 创建人ID
    var createTime: String? = null// 创建 时间
    var token: String? = null// 本订单的修改令牌

    var timeDesc: String? = null// 该欠条当前事件描述
    var statusDesc: String? = null// 该欠条当前状态描述
    var status: String? = null// 该欠条当前状态
    var isOverdue: Boolean? = null// 是否已逾期
    var activeComplaintId: String? = null// 当前待处理的投诉手记的投诉主键Id
    var usageTypeId: Int? = 0// 借款用途类型Id
    var usageType: String? = null// 借款用途类型
    var remark: String? = null// 借款用途标注
    var lender: Info? = null
    var borrower: Info? = null
    var useAccountPay: Boolean ? = null// 借款时是否使用了平台转账支付
    var ui: UI? = null
    var updateTime: String? = null// 最后一次更新时间
    /**
     * Holds a count, not a flag, despite its name.
     */
    var haveNewComplaintReply: Int? = null// 有对此条欠条最新回复未读数量
    var extensionIdOfNeedAccept: String? = null// 有需要我同意的操作的展期主键Id
    var repaymentIdOfNeedAccept: String? = null// 有需要我同意的操作的还款主键Id
    var repaymentCreatorId: String? = null// 欠条的待同意的还款的创建人id
    var havePaid: Boolean? = null// 是否已支付
    var extendDate: String? = null// 欠条最近一次展期前的最后交付日期
    var isExtending: Boolean? = null// 是否处于展期中
    var repayDate: String? = null// 还款日期
}
