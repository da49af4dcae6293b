package com.calsavia.socienta.utils.nav_type

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import java.io.Serializable

@Instrumented
class EventCalenderConverter : Serializable {
    /**
     * The event as one JSON string (a navigation argument or a Room column).
     */
    @TypeConverter
    fun fromObject(field: EventsCalenderResponse): String = GsonInstrumentation.toJson(
        Gson(), field, object : TypeToken<EventsCalenderResponse>() {}.type
    )

    /**
     * A null string gives back null.
     */
    @TypeConverter
    fun toObject(field: String?): EventsCalenderResponse? = field?.let {
        GsonInstrumentation.fromJson(
            Gson(),
            it,
            object : TypeToken<EventsCalenderResponse>() {}.type
        )
    }
}
