/*
 * A Room database that holds History rows at schema version 1, with HistoryStore as its
 * data-access object.
 */
package com.lorvatec.booster.free.core.junk.history

import androidx.room.Database
import androidx.room.RoomDatabase
import app.history.dao.HistoryStore

@Database(entities = [History::class], version = 1)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyStore():HistoryStore
}
