/*
 * Room database with one table, the draft dynamic requests. Its ArrayList columns for documents
 * and pages are turned into JSON text with Gson on write and parsed back on read. Rows are reached
 * only through dynamicRequestDao.
 */
package com.calsavia.socienta.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.calsavia.socienta.data.local.dao.DynamicRequestDao
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.model.version2.RequestDocumentV2
import com.calsavia.socienta.model.version2.RequestPage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room checks the stored schema against version 1 when it opens, so a change to
 * DynamicRequestModel's columns needs a higher version.
 */
@Database(entities = [DynamicRequestModel::class], version = 1, exportSchema = false)
@TypeConverters(LocalDatabase.Converters::class)
abstract class LocalDatabase : RoomDatabase() {

    abstract fun dynamicRequestDao(): DynamicRequestDao

    /**
     * The entity's lists are stored as JSON text columns.
     */
    class Converters {
        private val gson = Gson()

        @TypeConverter
        fun fromDocuments(value: ArrayList<RequestDocumentV2>?): String? = value?.let { gson.toJson(it) }

        /**
         * The anonymous TypeToken keeps the element type, so Gson builds RequestDocumentV2 objects
         * rather than maps. Null text gives a null list, and "[]" gives an empty one.
         */
        @TypeConverter
        fun toDocuments(value: String?): ArrayList<RequestDocumentV2>? =
            value?.let { gson.fromJson(it, object : TypeToken<ArrayList<RequestDocumentV2>>() {}.type) }

        @TypeConverter
        fun fromPages(value: ArrayList<RequestPage>?): String? = value?.let { gson.toJson(it) }

        @TypeConverter
        fun toPages(value: String?): ArrayList<RequestPage>? =
            value?.let { gson.fromJson(it, object : TypeToken<ArrayList<RequestPage>>() {}.type) }
    }

    companion object {
        const val DATABASE_NAME = "socienta_database"
    }
}
