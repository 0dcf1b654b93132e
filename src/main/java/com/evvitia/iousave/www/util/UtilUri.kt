/*
 * Turns a content Uri into a file path by querying its MediaStore DATA column and reading the
 * first row. It returns null when the query gives no row, and the cursor is closed in finally on
 * every path.
 */
package com.evvitia.iousave.www.util

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

class UtilUri {
    companion object {
        @JvmStatic
        fun getRealPathFromUri(context: Context, uri: Uri?): String? {
            var cursor: Cursor? = null
            try {
                val proj = arrayOf(MediaStore.Images.Media.DATA)
                // A null uri throws here, before any query is made.
                cursor = context.contentResolver.query(uri!!, proj, null, null, null)
                val column_index: Int? = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor?.moveToFirst() == false) return null
                return cursor?.getString(column_index ?: 0)

            } finally {
                cursor?.close()
            }
        }
    }
}
