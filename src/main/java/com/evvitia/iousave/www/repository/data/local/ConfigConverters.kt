/*
 * Room type converters that store Cfg.Version lists as JSON text through Gson, and BigDecimal
 * values as their string form. The functions sit in a companion object marked @JvmStatic, so Room
 * sees them as static methods.
 */
package com.evvitia.iousave.www.repository.data.local

import android.arch.persistence.room.TypeConverter
import com.evvitia.iousave.www.entity.Cfg
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.util.ArrayList

class ConfigConverters {

    companion object {
        @TypeConverter
        @JvmStatic
        fun versionsToJson(stringList: MutableList<Cfg.Version>): String {
            val temp = Gson().toJson(stringList)
            return temp
        }

        @TypeConverter
        @JvmStatic
        fun jsonToVersions(string: String): MutableList<Cfg.Version> {
            // When Gson yields null, as it does for the JSON text null, an empty list is returned
            // instead.
            return Gson().fromJson<ArrayList<Cfg.Version>>(string,
                    object : TypeToken<ArrayList<Cfg.Version>>() {}.type) ?: arrayListOf()
        }

        @TypeConverter
        @JvmStatic
        fun decimalToString(string: BigDecimal?): String? {
            // toString may use exponent form, such as 1E+3, which BigDecimal(String) parses back
            // with the same value and scale.
            val result = string?.toString()
            return result
        }

        @TypeConverter
        @JvmStatic
        fun stringToDecimal(string: String?): BigDecimal? {
            // Null stays null. Text that is not numeric makes the BigDecimal constructor throw
            // NumberFormatException.
            return string?.let { BigDecimal(it) }
        }

    }
}
