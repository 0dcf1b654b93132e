package com.evvitia.iousave.www.util

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UtilFile {
    companion object {

        @JvmStatic
        private val isExternalStorageWritable: Boolean
            get() {
                val state = Environment.getExternalStorageState()
                // A read-only mount reports a different state, so writes are skipped in that case
                // too.
                return Environment.MEDIA_MOUNTED == state
            }

        /**
         * @param ctx      Activity or Fragment's app Context
         * @param FILE_NAME asset file name
         * @return return file content
         */
        @JvmStatic
        fun read(ctx: Context, FILE_NAME: String): String {
            // Any failure, including a missing asset, returns "" instead of throwing.
            try {
                val ins = ctx.assets.open(FILE_NAME)
                val buf = ByteArray(1024)
                var len = 0
                val bytes = ByteArrayOutputStream()
                while (true) {
                    len = ins.read(buf)
                    if (len <= 0) break
                    // The chunks are joined as bytes and decoded once, so a character split between two chunks stays whole.
                    bytes.write(buf, 0, len)
                }
                ins.close()

                return String(bytes.toByteArray())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * @param ctx      Activity or Fragment's app Context
         * @param FILE_NAME asset file name
         * @return return file content
         */
        @JvmStatic
        fun read2(ctx: Context, FILE_NAME: String): String {
            try {
                val inputStream = ctx.assets.open(FILE_NAME) // xx must be in your assets folder

                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                val json = String(buffer)
                // Logs the whole file content at verbose level.
                Log.v("TAG", json)

                return json
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return ""
            }

        }

        @JvmStatic
        fun saveString2SdCard(fileName: String, content: String, append: Boolean) {
            // Returns silently when storage is not mounted writable. The caller gets no signal.
            if (!isExternalStorageWritable) {
                return
            }

            try {
                val file = File(Environment.getExternalStorageDirectory(), fileName)

                // 打开文件输出流
                val fileOutputStream = FileOutputStream(file, append)
                // 将要写入的字符串转换为byte数组
                val data = content.toByteArray()
                // 写入到文件中
                fileOutputStream.write(data)
                // 关闭输出流
                fileOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
