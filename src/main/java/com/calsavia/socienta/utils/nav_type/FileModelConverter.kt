/*
 * Converts a FileModel to and from JSON text for Room, serializing with a fresh Gson through the
 * New Relic wrapper.
 */
package com.calsavia.socienta.utils.nav_type

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.utils.FileModel
import java.io.Serializable

@Instrumented
class FileModelConverter : Serializable {
    @TypeConverter
    fun fromObject(field: FileModel): String = GsonInstrumentation.toJson(
        Gson(),
        field,
        object : TypeToken<FileModel>() {}.type
    )
    @TypeConverter
    fun toObject(field: String?): FileModel = field?.let {
        GsonInstrumentation.fromJson<FileModel>(
            Gson(),
            it,
            object : TypeToken<FileModel>() {}.type
        )!!
    } ?: FileModel("", "")
}
