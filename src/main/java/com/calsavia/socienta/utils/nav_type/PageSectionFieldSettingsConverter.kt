/*
 * Maps PageSectionFieldSettings to a JSON string for Room storage and parses it back, with Gson
 * called through the New Relic instrumentation wrapper.
 */
package com.calsavia.socienta.utils.nav_type

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import java.io.Serializable

@Instrumented
class PageSectionFieldSettingsConverter : Serializable {
    @TypeConverter
    fun fromObject(field: PageSectionFieldSettings): String = GsonInstrumentation.toJson(
        Gson(), field, object : TypeToken<PageSectionFieldSettings>() {}.type
    )
    @TypeConverter
    fun toObject(field: String?): PageSectionFieldSettings = field?.let {
        GsonInstrumentation.fromJson<PageSectionFieldSettings>(
            Gson(),
            it,
            object : TypeToken<PageSectionFieldSettings>() {}.type
        )!!
    } ?: PageSectionFieldSettings()
}
