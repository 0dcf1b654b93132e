/*
 * Masks parts of phone and ID numbers for display and exposes one lazily created shared instance.
 */
package com.evvitia.iousave.www.util

/**
 * 手机号相关工具类
 * 保护用户信息部分字符
 */
class UtilMobile {

    /**
     * Replaces characters 3 to 6; for example, 13812345678 becomes 138****5678. Text shorter than
     * 7 characters comes back unchanged.
     */
    fun change(text: String): String {
        if (text.length < 7) return text

        val mu = StringBuffer(text)
        return mu.replace(3, 7, "****").toString()
    }


    fun changeIdCardNo(text: String): String {
        val length = text.length
        // 保留后4位，其余用 * 遮盖
        val CAP = 4
        if (length <= CAP) return text

        val strBefore = length - CAP
        val mu = StringBuffer(text)

        val repalce = StringBuffer()
        val space = 4
        var a = 0
        // Every 4 stars are followed by a space, and a final partial group also gets one, so the 6
        // masked characters of abcdef1234 give "**** ** 1234". Text of 4 characters or fewer is
        // returned as is.
        for (i in 0 until strBefore) {
            repalce.append("*")
            a++
            if (a % space == 0) {
                repalce.append(" ")
                a = 0
            }
        }
        if (a != 0) repalce.append(" ")

        return mu.replace(0, strBefore, repalce.toString()).toString()
    }

    companion object {

        @JvmStatic
        private var heart: UtilMobile? = null

        @JvmStatic
        val instance: UtilMobile?
            get() {
                if (heart == null) {
                    synchronized(UtilMobile::class.java) {
                        if (heart == null) {
                            heart = UtilMobile()
                        }
                    }
                }

                return heart
            }
    }

}
