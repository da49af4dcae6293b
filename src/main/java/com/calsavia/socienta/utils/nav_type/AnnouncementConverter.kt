/*
 * Lets Room store an AnnouncementResponse as a JSON string column and read it back, using Gson
 * through the New Relic instrumentation wrapper with an explicit type token.
 */
package com.calsavia.socienta.utils.nav_type

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.AnnouncementResponse
import java.io.Serializable

@Instrumented
class AnnouncementConverter : Serializable {
    @TypeConverter
    fun fromObject(field: AnnouncementResponse): String = GsonInstrumentation.toJson(
        Gson(), field, object : TypeToken<AnnouncementResponse>() {}.type
    )
    @TypeConverter
    fun toObject(field: String?): AnnouncementResponse? = field?.let {
        GsonInstrumentation.fromJson(
            Gson(),
            it,
            object : TypeToken<AnnouncementResponse>() {}.type
        )
    }
}
