package com.evvitia.iousave.www.util

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

class UtilMoney {

    companion object {

        /**
         * 1. count interest ：interest = principal × rate × time
         *
         * @param amount            principal
         * @param annualizedReturns rate
         * @param dateBegin         date begin
         * @param dateEnd           date end
         * @return interest
         */
        @JvmStatic
        fun interest(amount: BigDecimal, annualizedReturns: BigDecimal, dateBegin: Date, dateEnd: Date): BigDecimal {
            val multiResult = amount.multiply(annualizedReturns)
            val differentDays = UtilDate.differentDays(dateBegin, dateEnd)
            val multiResultDay = multiResult.multiply(BigDecimal(differentDays))

            // The result keeps the scale of the dividend and rounds toward zero. Example: 10000 ×
            // 0.05 = 500.00, × 30 days = 15000.00, / 365 = 41.09.
            return multiResultDay.divide(BigDecimal(365), BigDecimal.ROUND_DOWN)
        }

        /**
         * Verify that the number is an integer or a decimal(JAVA)
         * 验证数字是否为正整数或小数 (JAVA)
         *
         * @param str string
         * @return ture, false
         */
        @JvmStatic
        fun isNumberDecimal(str: String?): Boolean {
            if (str == null || str.isEmpty()) return false
            // A dot needs digits on both sides. "12." and ".5" split into an empty part and fail.
            // Signs and exponents are rejected.
            if (!str.contains('.')) return isNumberInt(str)

            val array = str.split(".")
            if (array.size != 2) return false

            return isNumberInt(array[0]) && isNumberInt(array[1])
        }

        /**
         * Verify that the number is an integer(JAVA)
         * 验证数字是否为正整数 (JAVA)
         *
         * @param str string
         * @return ture, false
         */
        @JvmStatic
        fun isNumberInt(str: String?): Boolean {
            if (str == null || str.isEmpty()) return false

            for (i in 0 until str.length) {
                val chr = str[i]
                // Only the ASCII characters '0' to '9' pass, so "-" and full-width digits fail.
                val number = chr.toInt() - '0'.toInt()
                if (number < 0) return false
                if (number > 9) return false
            }

            return true
        }

        /**
         * keep N decimal places
         * 保留N位小数
         *
         * @param f         origin data
         * @param interval  保留小数位N
         * @param roundMode 保留精度算法(主要加法,减法,乘法,除法)
         * @return string
         */
        @JvmStatic
        fun keepNDecimalPlaces(f: Float?, interval: Int?, roundMode: Int): String {
            // A null f becomes 0 and a null interval becomes scale 0. The float's decimal
            // text is used, so 0.1f at scale 2 with HALF_UP prints "0.10". ROUND_UNNECESSARY
            // throws if rounding is needed.
            return BigDecimal(f?.toString() ?: "0")
                 .setScale(interval ?: 0, roundMode).toString()
        }

        /**
         * keep N decimal places
         * 保留N位小数
         *
         * @param f         origin data
         * @param interval  interval
         * @return string
         */
        @JvmStatic
        fun keepNDecimalPlaces(
            f: BigDecimal?,
            interval: Int?,
            roundMode: Int
        ): String {
            // A null f yields the text "null", because toString runs on the null result.
            return f?.setScale(interval ?: 0, roundMode).toString()
        }

        /**
         * 保留N位小数加百分比
         *
         * @param percentage percentage
         * @param integer            保留点位数
         * @return 95.0%
         */
        @JvmStatic
        fun percentage(percentage: Float?, integer: Int?): String {
            val interval = StringBuffer()
            for (i in 0 until (integer ?: 0)) {
                interval.append("#")
            }

            // For integer = 2 the pattern is "#.##%". The % multiplies by 100, so 0.9512 formats
            // as "95.12%", rounded half-even.
            return DecimalFormat("#.$interval%")
                .format(percentage)
                .toString()
        }
    }


}
