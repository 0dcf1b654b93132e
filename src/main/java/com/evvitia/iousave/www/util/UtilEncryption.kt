/*
 * Hashes a string's bytes, taken in the platform default charset, with a MessageDigest algorithm
 * (MD5 unless another name is given). It returns the first 16 digest bytes as 32 lowercase hex
 * characters. One shared instance is created lazily through the companion's instance property.
 */
package com.evvitia.iousave.www.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 加密工具类
 */
class UtilEncryption private constructor() {

    /**
     * An unknown algorithm name is caught and yields null.
     */
    operator fun get(string: String, hashType: String = "MD5"): String? {
        val hex = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        try {
            val msgDigest = MessageDigest.getInstance(hashType)
            msgDigest.update(string.toByteArray())

            val ciphertext = msgDigest.digest()

            val result = CharArray(32)
            for (index in result.indices) {
                result[index] = '0'
            }

            // only the first 16 digest bytes are written as hex
            var i = 0
            var j = 0
            while (i < 16) {
                val bt = ciphertext[i].toInt()
                // For a byte 0xA3, toInt gives -93; ushr 4 followed by and 0x0f picks 'a' for the
                // high nibble, and and 0x0f picks '3' for the low one, so sign extension never
                // reaches the index.
                result[j++] = hex[bt ushr 4 and 0x0f]
                result[j++] = hex[bt and 0x0f]
                i++
            }

            return String(result)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()

            return null
        }

    }

    companion object {

        @JvmStatic
        private var heart: UtilEncryption? = null

        @JvmStatic
        val instance: UtilEncryption?
            get() {
                if (heart == null) {
                    synchronized(UtilEncryption::class.java) {
                        if (heart == null) {
                            heart = UtilEncryption()
                        }
                    }
                }

                return heart
            }

        /** The same instance, for the callers that ask for it as a function. */
        @JvmName("instanceOf")
        fun getInstance(): UtilEncryption? = instance
    }

}
