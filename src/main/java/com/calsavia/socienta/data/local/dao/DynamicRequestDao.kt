/*
 * Reads the stored draft requests as a Flow, which emits a fresh list each time the
 * dynamic_request table changes.
 */
package com.calsavia.socienta.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.calsavia.socienta.model.version2.DynamicRequestModel
import kotlinx.coroutines.flow.Flow

/**
 * Draft dynamic requests kept on the device.
 */
@Dao
interface DynamicRequestDao {
    @Query("SELECT * FROM dynamic_request")
    fun getAllRequests(): Flow<List<DynamicRequestModel>>
}
