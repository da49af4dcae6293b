package com.calsavia.socienta.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

object FileUtils {
    /**
     * The extension of a file name with its leading dot (".pdf"), or null when it has none.
     */
    fun getExtension(name: String?): String? {
        if (name == null) return null
        val dot = name.lastIndexOf('.')
        return if (dot >= 0) name.substring(dot) else null
    }

    /**
     * The MIME type of a content URI as its provider reports it, or of a file by its extension.
     */
    fun getMimeType(context: Context, uri: Uri): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            getExtension(uri.lastPathSegment)?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.substring(1).lowercase())
            }
        }

    /**
     * The file behind a URI: a content URI is copied under its display name into a folder of the
     * cache directory kept for that URI; any other URI is taken as a file path.
     */
    fun getFile(context: Context, uri: Uri): File {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return File(uri.path ?: uri.toString())
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            ?: uri.lastPathSegment ?: "file"
        val folder = File(context.cacheDir, Integer.toHexString(uri.toString().hashCode())).apply { mkdirs() }
        val file = File(folder, File(name).name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    fun getUri(file: File): Uri = Uri.fromFile(file)

    /**
     * Writes the body into the file at path; null when writing fails.
     */
    fun writeResponseBodyToDisk(body: ResponseBody, path: String): File? =
        try {
            File(path).also { file ->
                body.byteStream().use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
            }
        } catch (e: IOException) {
            null
        }
}
