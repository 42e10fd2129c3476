package app.history.dao

import androidx.room.Dao
import androidx.room.Insert
import com.lorvatec.booster.free.core.junk.history.History

/**
 * Callers here cast this to HistoryDaoImpl for every query.
 */
@Dao
interface HistoryStore {
    @Insert
    fun insertAndReturnId(entity: History): Long
}
