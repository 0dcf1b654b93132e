/*
 * Holds one complaint record together with the borrower and lender profiles. Replies and their
 * images are nested inside the complaint, so the whole thread travels as one object.
 */
package com.evvitia.iousave.www.entity

/**
 * 对账描述：(Complaint)投诉手记
 */
class Complaint {

    class Img{
        var url : String? = null
    }

    class Reply{
        var id: String? = null//回复纪录主键Id
        var complaintId: String? = null//回复的投诉手记主键Id
        var createTime: String? = null//回复时间
        /**
         * The reply author uses the same U type as the borrower and lender.
         */
        var u: U? = null//回复人信息
        var creatorId: String? = null//回复人用户主键Id
        var content: String? = null//回复内容
        var imgs: ArrayList<Img>? = null//回复的图片列表
    }

    class C{
        var id: String? = null//投诉手记主键Id
        var iouId: String? = null//对账纪录主键Id
        var typeId: String? = null//投诉类型
        var replies: ArrayList<Reply>? = null//回复列表
        var createTime: String? = null//发表时间
        var updateTime: String? = null//最后回复时间
        var status: String? = null//状态(处理中:CREATED,已删除:CANCELED,已完成:FINISHED)
        var creatorId: String? = null//发表用户主键Id
    }

    class U{
        var userId: String? = null
        var avatarUrl: String? = null//投诉者头像
        var name: String? = null//投诉者名称
    }

    /**
     * The constant names match the codes stored in C.status, so Status.valueOf(status).text gives
     * the display label. valueOf throws IllegalArgumentException for any other string.
     */
    enum class Status(val text: String){
        CREATED("处理中"),
        CANCELED("已删除"),
        FINISHED("已完成"),
    }

    var complaint:C? = null
    var borrower:U? = null
    var lender:U? = null
}
