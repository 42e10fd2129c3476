package com.lorvatec.booster.free.core.junk.history

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity
class History {
    /**
     * Left at 0 on insert so that Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    var time: Long = 0

    /**
     * Room does not store this field, so rows read back from the database keep the default true.
     */
    @Ignore
    var fromDatabase: Boolean = true

    var beforeCacheSize:Long = 0
    var beforeTmpSize:Long = 0
    var beforeUninstallSize:Long = 0
    var beforeApksSize:Long = 0
    var beforeThumbnailSize:Long = 0
    var beforeEmptySize:Long = 0
    var beforeOtherSize:Long = 0

    var todayCacheSize:Long = 0
    var todayTmpSize:Long = 0
    var todayUninstallSize:Long = 0
    var todayApksSize:Long = 0
    var todayThumbnailSize:Long = 0
    var todayEmptySize:Long = 0
    var todayOtherSize:Long = 0

    /**
     * Copies into this existing instance rather than returning a new one, so callers holding this
     * object see the new values.
     */
    fun clone(history: History) {
        id = history.id
        fromDatabase = history.fromDatabase

        beforeCacheSize = history.beforeCacheSize
        beforeTmpSize = history.beforeTmpSize
        beforeUninstallSize = history.beforeUninstallSize
        beforeApksSize = history.beforeApksSize
        beforeThumbnailSize = history.beforeThumbnailSize
        beforeEmptySize = history.beforeEmptySize
        beforeOtherSize = history.beforeOtherSize

        todayCacheSize = history.todayCacheSize
        todayTmpSize = history.todayTmpSize
        todayUninstallSize = history.todayUninstallSize
        todayApksSize = history.todayApksSize
        todayThumbnailSize = history.todayThumbnailSize
        todayEmptySize = history.todayEmptySize
        todayOtherSize = history.todayOtherSize
    }

    /**
     * The totals are recomputed on every read. Example: beforeCacheSize 300 and todayApksSize 200,
     * with all else 0, give beforeSize 300, todaySize 200 and allSize 500.
     */
    val allSize: Long
        get() {
            return beforeSize + todaySize
        }

    val beforeSize: Long
        get() {
            return beforeCacheSize + beforeTmpSize + beforeUninstallSize + beforeApksSize + beforeThumbnailSize + beforeEmptySize + beforeOtherSize
        }

    val todaySize: Long
        get() {
            return todayCacheSize + todayTmpSize + todayUninstallSize + todayApksSize + todayThumbnailSize + todayEmptySize + todayOtherSize
        }

    /**
     * A plain holder that is not part of the stored row.
     */
    public class HistoryDetail(var type: Int, var oldCount: Int, var newSize: Long)

    @Ignore
    fun getDetails():List<HistoryDetail> {
        return ArrayList()
    }

}
