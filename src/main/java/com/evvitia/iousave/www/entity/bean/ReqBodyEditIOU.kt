/*
 * Holds the fields of an IOU edit request, filled either one by one after the empty constructor or
 * all at once through the secondary constructor, and is Serializable so an instance can go through
 * Java serialization as a whole.
 */
package com.evvitia.iousave.www.entity.bean

import java.io.Serializable

class ReqBodyEditIOU() : Serializable {
    var password: String? = null
    var lenderName: String? = null
    var borrowerName: String? = null
    var beginDate: String? = null
    var endDate: String? = null
    var amount: String? = null
    var interestRate: String? = null
    var usageTypeId: String? = null
    var remark: String? = null
    var useAccountPay: Boolean? = null
    var action: String? = null
    var iouId: String? = null

    /**
     * Delegates to the empty constructor first, so every field starts null; the first nine
     * arguments must be non-null, while useAccountPay, action and iouId may stay null.
     */
    constructor(
        password: String,
        lenderName: String,
        borrowerName: String,
        beginDate: String,
        endDate: String,
        amount: String,
        interestRate: String,
        usageTypeId: String,
        remark: String,
        useAccountPay: Boolean?,
        action: String?,
        iouId: String?
    ) : this() {
        this.password = password
        this.lenderName = lenderName
        this.borrowerName = borrowerName
        this.beginDate = beginDate
        this.endDate = endDate
        this.amount = amount
        this.interestRate = interestRate
        this.usageTypeId = usageTypeId
        this.remark = remark
        this.useAccountPay = useAccountPay
        this.action = action
        this.iouId = iouId
    }
}
