package com.evvitia.iousave.www.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

class UriToPathUtil {
    companion object {
        /**
         * The file path behind a file: or content: uri (the media store's DATA column); null for a
         * null uri or when the provider has no path.
         */
        @JvmStatic
        fun getRealFilePath(ctx: Context, uri: Uri?): String? {
            if (uri == null) return null
            return when (uri.scheme) {
                null, ContentResolver.SCHEME_FILE -> uri.path
                ContentResolver.SCHEME_CONTENT -> try {
                    UtilUri.getRealPathFromUri(ctx, uri)
                } catch (e: Exception) {
                    null
                }
                else -> null
            }
        }
    }
}
