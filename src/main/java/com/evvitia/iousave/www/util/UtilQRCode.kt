/*
 * Pulls the iouId and token values out of scanned QR text and exposes one lazily created shared
 * instance.
 */
package com.evvitia.iousave.www.util

import java.util.regex.Pattern

class UtilQRCode {

    /**
     * Returns [id, token], each taken from its first match and null when absent; for example,
     * "a?iouId=42&token=ab_9" gives ["42", "ab_9"].
     */
    fun getIdAndToken(result: String): Array<String?> {
        var id: String? = null
        var token: String? = null

        // pattern 将正则表达式编译成模式对象
        Pattern.compile("iouId=(\\d+)").let {
            // matcher() 方法创建一个 matcher 对象，该对象将输入与所提供模式进行匹配
            val idMatcher = it.matcher(result)

            if (idMatcher.find()) {
                id = idMatcher.group(1)
            }
        }

        // 匹配字符串中数字以及字母[]
        // \w 匹配字母或数字或下划线或汉字
        Pattern.compile("token=(\\w+)").let {
            // Without UNICODE_CHARACTER_CLASS, Java's \w covers only ASCII letters, digits and
            // underscore, so the token ends at the first other character, such as & or -.
            val tokenMatcher = it.matcher(result)

            if (tokenMatcher.find()) {
                token = tokenMatcher.group(1)
            }
        }

        return arrayOf(id, token)
    }

    companion object {

        @JvmStatic
        private var heart: UtilQRCode? = null

        @JvmStatic
        val instance: UtilQRCode?
            get() {
                if (heart == null) {
                    synchronized(UtilQRCode::class.java) {
                        if (heart == null) {
                            heart = UtilQRCode()
                        }
                    }
                }

                return heart

            }
    }
}
