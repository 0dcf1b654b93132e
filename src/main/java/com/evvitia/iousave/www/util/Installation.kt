/*
 * Provides a per-installation ID kept as a random UUID in a file on external storage. id creates
 * the file when it is absent and reads it back. If the content read is blank, id writes a fresh
 * UUID and reads once more. The value is stored in sID on every call, and the method is
 * synchronized so concurrent callers do not interleave on the file.
 */
package com.evvitia.iousave.www.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID

class Installation {
    companion object {
        private const val INSTALLATION: String = "I_M_E_I"
        @JvmStatic
        private var sID: String? = null

        @JvmStatic
        @Synchronized
        fun id(context: Context): String {
            try {
                val installation = File(Environment.getExternalStorageDirectory(), INSTALLATION)
                if (!installation.exists()) UtilFile.saveString2SdCard(INSTALLATION, UUID.randomUUID().toString(), false)
                sID = readInstallationFile(installation)
                if (sID == null || sID!!.trim().isEmpty()) {
                    UtilFile.saveString2SdCard(INSTALLATION, UUID.randomUUID().toString(), false)
                    sID = readInstallationFile(File(Environment.getExternalStorageDirectory(), INSTALLATION))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return sID ?: ""
        }

        @JvmStatic
        @Throws(IOException::class)
        private fun readInstallationFile(installation: File): String {
            var f: RandomAccessFile? = null
            var bytes = ByteArray(0)
            try {
                f = RandomAccessFile(installation, "r")
                // The whole file is read as one string. If opening or reading fails, the empty
                // array gives an empty string, which id treats as blank.
                bytes = ByteArray(f.length().toInt())
                f.readFully(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                f?.close()
            }
            return String(bytes)
        }

        @JvmStatic
        @Throws(IOException::class)
        private fun writeInstallationFile(installation: File) {
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(installation)
                val id = UUID.randomUUID().toString()
                out.write(id.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                out?.close()
            }

        }
    }
}
