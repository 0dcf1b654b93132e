/*
 * Reads and writes single boolean, integer and string values in one private SharedPreferences file
 * through a lazily created shared instance. Every method opens the same named store, so a key
 * written by one method can be read by another of the matching type. A null context makes reads
 * return their fallback and writes do nothing, except writeString, whose context parameter is
 * non-null.
 */
package com.evvitia.iousave.www.util

import android.content.Context
import android.content.SharedPreferences

class Saver private constructor() {
    
    
    companion object {
        private var heart: Saver? = null
    
        private val STORE_NAME = "IOUSave.dat"
    
        @JvmStatic
        fun getInstance(): Saver? {
            if (heart == null) {
                synchronized(Saver::class.java) {
                    if (heart == null) {
                        heart = Saver()
                    }
                }
            }
        
            return heart
        }
    }
    
    
    fun readBoolean(context: Context?, key: String, defaultValue: Boolean): Boolean {
        if (context == null) {
            return defaultValue
        }
        
        return context!!.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, defaultValue)
    }
    
    fun readInteger(context: Context?, key: String, defaultValue: Int): Int {
        if (context == null) {
            return defaultValue
        }
        
        return context!!.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
                .getInt(key, defaultValue)
    }
    
    /**
     * Unlike the other reads, a null context yields null rather than defaultString.
     */
    fun readString(context: Context?, key: String, defaultString: String): String? {
        if (context == null) {
            return null
        }
        
        val storeEditor = context!!.getSharedPreferences(
                STORE_NAME, Context.MODE_PRIVATE) ?: return null
        return storeEditor.getString(key, defaultString)
    }
    
    fun writeBoolean(context: Context?, key: String, value: Boolean) {
        if (context == null) {
            return
        }
        
        val settings = context!!.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = settings.edit()
        editor.putBoolean(key, value)
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting failure.
        editor.apply()
    }
    
    fun writeInteger(context: Context?, key: String, value: Int) {
        if (context == null) return
        
        val editor = context!!.getSharedPreferences(
                STORE_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(key, value)
        editor.apply()
    }
    
    fun writeString(context: Context, key: String, value: String) {
        val editor = context!!.getSharedPreferences(
                STORE_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
    }
}
