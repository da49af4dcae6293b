package com.calsavia.socienta.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePathUtils {
    /**
     * Paths of the files a picker returned (one or several): each picked file is made a local
     * file (see FileUtils.getFile) and its absolute path is returned.
     */
    fun getRealPath(activity: Activity, context: Context, data: Intent?): List<String> {
        val uris = ArrayList<Uri>()
        val clipData = data?.clipData
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) uris.add(clipData.getItemAt(i).uri)
        } else {
            data?.data?.let { uris.add(it) }
        }
        return uris.map { FileUtils.getFile(context, it).absolutePath }
    }

    /**
     * The display name of a content URI, or the file name of a file URI or path.
     */
    fun getTitle(contentResolver: ContentResolver, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        } else {
            uri.path?.let { File(it).name }
        }
}
