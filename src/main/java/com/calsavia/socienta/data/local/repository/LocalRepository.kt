/*
 * Exposes the stored DynamicRequestModel list as a Flow by returning the injected
 * DynamicRequestDao's getAllRequests result unchanged and unfiltered.
 */
package com.calsavia.socienta.data.local.repository

import com.calsavia.socienta.data.local.dao.DynamicRequestDao
import com.calsavia.socienta.model.version2.DynamicRequestModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LocalRepository @Inject constructor(private val requestDao: DynamicRequestDao) {
    suspend fun getAllDraftRequests(): Flow<List<DynamicRequestModel>> {
        return requestDao.getAllRequests()
    }
}
