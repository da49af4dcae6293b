/*
 * Checks that a row written straight into the in-memory database's dynamic_request table, with its
 * documents and pages held as JSON array text, comes back from LocalRepository's draft flow as one
 * draft whose list fields are decoded. The test builds the database, inserts the raw row, then
 * reads one emission of the flow.
 */
package com.calsavia.socienta.data

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.calsavia.socienta.data.local.LocalDatabase
import com.calsavia.socienta.data.local.repository.LocalRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drafts table read through LocalRepository, its JSON list columns included. */
@RunWith(RobolectricTestRunner::class)
class LocalRepositoryTest {

    @Test
    fun draftsComeBackWithTheirDocumentsAndPages() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java)
            .allowMainThreadQueries().build()
        // The raw insert skips Room's entity mapping, so the column text must already be the JSON
        // form the list fields are read from.
        db.openHelper.writableDatabase.insert("dynamic_request", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
            put("requestType", "MOVE_IN")
            put("documents", """[{"name":"Passport"}]""")
            // Two empty objects, so pages must decode to a list of size 2 even though neither
            // entry has fields.
            put("pages", """[{},{}]""")
        })

        // first() takes the flow's current emission and stops collecting, so runBlocking returns
        // instead of waiting on later changes.
        val drafts = runBlocking { LocalRepository(db.dynamicRequestDao()).getAllDraftRequests().first() }

        assertEquals(1, drafts.size)
        assertEquals("MOVE_IN", drafts[0].requestType)
        assertEquals(2, drafts[0].pages?.size)
        assertEquals(1, drafts[0].documents?.size)
    }
}
