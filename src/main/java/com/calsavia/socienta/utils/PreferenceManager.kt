/*
 * Keeps a lazily created singleton over one private SharedPreferences file, offering string and
 * boolean reads and writes plus a full clear. The first getInstance call builds the instance, and
 * its init opens the file into the shared pref field, so every member needs that call to have run
 * first.
 */
package com.calsavia.socienta.utils

import android.content.Context
import android.content.SharedPreferences
import com.calsavia.socienta.Socienta

class PreferenceManager private constructor() {
    companion object {
        @Volatile
        private var sharedInstance: PreferenceManager? = null
        private lateinit var pref: SharedPreferences
        /**
         * Locks on the companion so that concurrent first calls build only one instance.
         */
        fun getInstance(): PreferenceManager = synchronized(this) {
            sharedInstance ?: PreferenceManager().also { sharedInstance = it }
        }

        /** Also read as PreferenceManager.instance. */
        val instance: PreferenceManager @JvmName("instance") get() = getInstance()
    }

    init {
        pref = Socienta.context.getSharedPreferences("com.calsavia.socienta.dubai_south", Context.MODE_PRIVATE)
    }

    /**
     * Writes use apply, so they reach disk asynchronously, and returning this lets calls chain.
     */
    fun putString(key: String, value: String): PreferenceManager {
        pref.edit().putString(key, value).apply()
        return this
    }
    fun getString(key: String, def: String): String {
        return pref.getString(key, def)!!
    }
    fun putBoolean(key: String, value: Boolean): PreferenceManager {
        pref.edit().putBoolean(key, value).apply()
        return this
    }
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return pref.getBoolean(key, defaultValue)
    }
    fun clearAll(): PreferenceManager {
        pref.edit().clear().apply()
        return this
    }
}
