/*
 * Converts between date strings, Date objects and epoch milliseconds using SimpleDateFormat
 * patterns. It also adds days to a date and counts calendar days between two dates. Each parse
 * path (date2Long, dateFormat, string2Date) turns a failed parse into an empty result (0, "" or
 * null) instead of throwing. When the pattern is MATCH1, each of these paths passes the parsed
 * Date through changeTimeZone to shift it from GMT to GMT+8. The string form of differentDays
 * parses both sides with string2Date and hands the Dates to the Date form, which UtilMoney's
 * interest calculation also calls.
 */
package com.evvitia.iousave.www.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class UtilDate {

    companion object {

        /**
         * MATCH1 is the only pattern for which the parse methods apply the GMT to GMT+8 shift. Its
         * Z is a quoted literal, so SimpleDateFormat reads the text in the device's default zone
         * before that shift.
         */
        const val MATCH1 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        const val MATCH2 = "yyyy-MM-dd HH:mm:ss"
        const val MATCH3 = "yyyy-MM-dd"

        const val MATCH4 = "MM.dd"
        const val MATCH5 = "yy/MM/dd"
        const val MATCH6 = "yy.MM.dd"

        @JvmStatic
        private fun changeTimeZone(date: Date, oldZone: TimeZone, newZone: TimeZone): Date? {
            val time = date.time
            // Only raw offsets are compared, so daylight saving is ignored. For GMT to GMT+8 the
            // difference is 0 - 8h = -8h, and subtracting it moves the instant 8 hours later.
            val diffZone = oldZone.rawOffset - newZone.rawOffset

            return Date(time - diffZone)
        }

        /**
         * date get date after N day
         * @param date origin date
         * @param addDays add count days
         * @return date
         * */
        fun afterNDays(date: Date?, addDays: Int): Date? {
            if (date == null) return null

            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar carries overflow into the month and year, and a negative addDays goes back;
            // for example, Jan 30 plus 3 days gives Feb 2 in a non-leap year.
            calendar.add(Calendar.DAY_OF_MONTH, addDays)

            return calendar.time
        }

        /**
        android日期时间格式以及字符串转日期
         */
        @JvmStatic
        fun date2Long(str: String, match: String): Long {
            // Empty input and unparseable input both return 0, so callers cannot tell them apart
            // from the epoch itself.
            if (str.isEmpty()) {
                return 0
            }

            val dateFormat = SimpleDateFormat(match, Locale.getDefault())
            var date: Date? = null

            try {
                date = dateFormat.parse(str)
            } catch (e: ParseException) {
                e.printStackTrace()

                return 0
            }

            if (match == MATCH1) {
                val utcZone = TimeZone.getTimeZone("GMT")
                val currentZone = TimeZone.getTimeZone("GMT+8:00")
                date = date?.let { changeTimeZone(it, utcZone, currentZone) }
            }

            return date?.time ?: 0
        }

        /**
         * data translation  string
         * @param date origin data date
         * @param matchOld the data formate
         * @return the string data
         * */
        @JvmStatic
        fun date2String(date: Date?, matchOld: String = MATCH2): String {
            if (date == null) return ""

            // No Locale is passed, so the device's default locale formats the text.
            val dateF = SimpleDateFormat(matchOld)
            return dateF.format(date)
        }

        // 将日期字符串从 matchOld 格式转换为 matchNew 格式
        @JvmStatic
        fun dateFormat(
            dateStr: String?,
            matchOld: String? = MATCH1,
            matchNew: String?
        ): String {
            // Any null or empty argument yields an empty string, and this check is what lets the
            // !! on matchOld below hold.
            if (dateStr.isNullOrEmpty()) return ""
            if (matchOld.isNullOrEmpty()) return ""
            if (matchNew.isNullOrEmpty()) return ""

            val simpleDateFormatOld = SimpleDateFormat(matchOld!!, Locale.getDefault())

            var date: Date? = null
            try {
                date = simpleDateFormatOld.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()

                return ""
            }

            // Unlike date2Long and string2Date, this uses contains, so any pattern that includes
            // MATCH1 as a substring also gets the 8-hour shift.
            if (matchOld!!.contains(MATCH1)) {
                val utcZone = TimeZone.getTimeZone("GMT")
                val currentZone =
                    TimeZone.getTimeZone("GMT+8:00")
                date = date?.let { changeTimeZone(it, utcZone, currentZone) }
            }

            val simpleDateFormatNew = SimpleDateFormat(matchNew, Locale.getDefault())
            return simpleDateFormatNew.format(date)
        }

        /**
         * difference days
         * @param startStr string start date
         * @param matchStart match start date formate
         * @param endStr string end date
         * @param matchEnd match end date formate
         *
         * @return diff count
         * */
        @JvmStatic
        fun differentDays(
            startStr: String?,
            matchStart: String?,
            endStr: String?,
            matchEnd: String?
        ): Int {
            // If either string is null or fails to parse, string2Date returns null, and the Date
            // overload then returns 0.
            return differentDays(string2Date(startStr, matchStart), string2Date(endStr, matchEnd))
        }

        /**
         * difference days
         * @param start date Object
         * @param end   date Object
         *
         * @return diff count
         * */
        @JvmStatic
        fun differentDays(start: Date?, end: Date?): Int {
            start ?: return 0
            end ?: return 0

            val cal1 = Calendar.getInstance()
            cal1.time = start

            val cal2 = Calendar.getInstance()
            cal2.time = end

            // Only the calendar day and year in the default time zone count, so the time of day is
            // ignored: 23:59 on Mar 1 to 00:01 on Mar 2 gives 1, and an end before the start gives
            // a negative count.
            val d1 = cal1.get(Calendar.DAY_OF_YEAR)
            val d2 = cal2.get(Calendar.DAY_OF_YEAR)
            val y1 = cal1.get(Calendar.YEAR)
            val y2 = cal2.get(Calendar.YEAR)

            // Adds the full length of each year from y1 up to y2 - 1 (or takes off each year from
            // y2 up to y1 - 1 when the end comes first), then corrects by the day-of-year
            // difference. Example: Dec 31 2023 to Jan 1 2024 gives 365 + (1 - 365) =
            // 1.
            if (y1 != y2) {
                var maxDays = 0

                var one = y1
                while (one < y2) {
                    if ((one % 4 == 0 && one % 100 != 0) || one % 400 == 0) {
                        maxDays += 366
                    } else {
                        maxDays += 365
                    }

                    one++
                }

                one = y2
                while (one < y1) {
                    if ((one % 4 == 0 && one % 100 != 0) || one % 400 == 0) {
                        maxDays -= 366
                    } else {
                        maxDays -= 365
                    }

                    one++
                }

                return maxDays + (d2 - d1)
            }

            return d2 - d1
        }

        /**
         * Returns null for a null string, a null pattern or a parse failure; no Locale is given,
         * so the default locale applies.
         */
        fun string2Date(strDate: String?, matcher: String?): Date? {
            strDate ?: return null
            matcher ?: return null

            val test = SimpleDateFormat(matcher)
            test.isLenient = false
            //这一句是设置时间格式的严格性，由于大家输入的时间格式不尽然相同，设置了这句后日期格式出错会抛出异常，而不是自动更正

            var date: Date? = null
            try {
                date = test.parse(strDate)
                //这里也进一步确认日期的合理性，即大家输入的格式虽然很像，但是确实不能转换成日期
            } catch (e: ParseException) {
                e.printStackTrace()

                return null
            }

            if (matcher == MATCH1) {
                val utcZone = TimeZone.getTimeZone("GMT")
                val currentZone = TimeZone.getTimeZone("GMT+8:00")
                date = date?.let { changeTimeZone(it, utcZone, currentZone) }
            }

            return date
        }
    }
}
