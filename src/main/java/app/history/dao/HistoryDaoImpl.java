/*
 * Stores History rows through Room. The constructor builds statement adapters around one database;
 * each adapter pairs its SQL with a bind method that fills the placeholders from a History.
 * insertAndReturnId runs the insert adapter inside a transaction and returns the new row id.
 * fromCursor turns the current row of a cursor into a History, matching columns by name.
 */
package app.history.dao;

import android.database.Cursor;

import com.lorvatec.booster.free.core.junk.history.History;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The adapters are raw types whose bind takes Object and casts it to History, which is what these
 * suppressions cover.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class HistoryDaoImpl implements HistoryStore {
  // The database that every adapter compiles statements against and that owns the transaction in
  // insertAndReturnId.
  public final RoomDatabase __db;

  // Built once in the constructor and reused by each insertAndReturnId call.
  public final EntityInsertionAdapter __insertionAdapterOfHistory;

  // Holds the UPDATE statement keyed by id.
  public final EntityDeletionOrUpdateAdapter __updateAdapterOfHistory;

  /**
   * Both adapters are built once and reused for every call. Each pairs the SQL text returned by
   * createQuery() with the bind() override that binds its placeholders.
   */
  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistory = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 does not
        // store a literal 0 key; OR ABORT makes a constraint conflict, such as a duplicate id,
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `History`(`id`,`time`,`beforeCacheSize`,`todayCacheSize`,`beforeTmpSize`,`todayTmpSize`,`beforeUninstallSize`,`todayUninstallSize`,`beforeApksSize`,`todayApksSize`,`beforeThumbnailSize`,`todayThumbnailSize`,`beforeEmptySize`,`todayEmptySize`,`beforeOtherSize`,`todayOtherSize`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        History value = (History) entity;
        // Placeholder indexes start at 1 and must follow the column order in createQuery: id,
        // time, then the before and today value of each category in turn. Adding a column means
        // changing both the SQL and these indexes.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getBeforeCacheSize());
        stmt.bindLong(4, value.getTodayCacheSize());
        stmt.bindLong(5, value.getBeforeTmpSize());
        stmt.bindLong(6, value.getTodayTmpSize());
        stmt.bindLong(7, value.getBeforeUninstallSize());
        stmt.bindLong(8, value.getTodayUninstallSize());
        stmt.bindLong(9, value.getBeforeApksSize());
        stmt.bindLong(10, value.getTodayApksSize());
        stmt.bindLong(11, value.getBeforeThumbnailSize());
        stmt.bindLong(12, value.getTodayThumbnailSize());
        stmt.bindLong(13, value.getBeforeEmptySize());
        stmt.bindLong(14, value.getTodayEmptySize());
        stmt.bindLong(15, value.getBeforeOtherSize());
        stmt.bindLong(16, value.getTodayOtherSize());
      }
    };
    new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `History` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        stmt.bindLong(1, ((History) entity).getId());
      }
    };
    this.__updateAdapterOfHistory = new EntityDeletionOrUpdateAdapter(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is set from the entity, and the 17th placeholder selects the
        // row to change.
        return "UPDATE OR ABORT `History` SET `id` = ?,`time` = ?,`beforeCacheSize` = ?,`todayCacheSize` = ?,`beforeTmpSize` = ?,`todayTmpSize` = ?,`beforeUninstallSize` = ?,`todayUninstallSize` = ?,`beforeApksSize` = ?,`todayApksSize` = ?,`beforeThumbnailSize` = ?,`todayThumbnailSize` = ?,`beforeEmptySize` = ?,`todayEmptySize` = ?,`beforeOtherSize` = ?,`todayOtherSize` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        History value = (History) entity;
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getBeforeCacheSize());
        stmt.bindLong(4, value.getTodayCacheSize());
        stmt.bindLong(5, value.getBeforeTmpSize());
        stmt.bindLong(6, value.getTodayTmpSize());
        stmt.bindLong(7, value.getBeforeUninstallSize());
        stmt.bindLong(8, value.getTodayUninstallSize());
        stmt.bindLong(9, value.getBeforeApksSize());
        stmt.bindLong(10, value.getTodayApksSize());
        stmt.bindLong(11, value.getBeforeThumbnailSize());
        stmt.bindLong(12, value.getTodayThumbnailSize());
        stmt.bindLong(13, value.getBeforeEmptySize());
        stmt.bindLong(14, value.getTodayEmptySize());
        stmt.bindLong(15, value.getBeforeOtherSize());
        stmt.bindLong(16, value.getTodayOtherSize());
        // The WHERE placeholder takes the same id as placeholder 1, so the update finds the row by
        // the entity's current id and leaves that id unchanged.
        stmt.bindLong(17, value.getId());
      }
    };
  }



  @Override
  public long insertAndReturnId(final History entity) {

    // Call order matters. The assert and beginTransaction() run before the insert,
    // setTransactionSuccessful() only after the adapter returns without throwing, and
    // endTransaction() runs in finally on every path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the new row.
      long _result = __insertionAdapterOfHistory.insertAndReturnId(entity);
        // If the insert throws, for example on an ABORT conflict, this call is skipped, so
        // endTransaction rolls the transaction back and the exception reaches the caller.
        __db.setTransactionSuccessful();
      return _result;
    } finally {
        __db.endTransaction();
    }

  }

  /**
  * Builds a History from the current cursor row. Columns the cursor does not
  * contain are left at their default values.
  */
  public final History fromCursor(Cursor cursor) {
    // Columns are looked up by name, so the query may select them in any order or leave some out,
    // and a missing column gives -1. Only the current row is read: the caller must move the cursor
    // onto a row first, and this method neither advances nor closes it.
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfTime = cursor.getColumnIndex("time");
    final int _cursorIndexOfBeforeCacheSize = cursor.getColumnIndex("beforeCacheSize");
    final int _cursorIndexOfTodayCacheSize = cursor.getColumnIndex("todayCacheSize");
    final int _cursorIndexOfBeforeTmpSize = cursor.getColumnIndex("beforeTmpSize");
    final int _cursorIndexOfTodayTmpSize = cursor.getColumnIndex("todayTmpSize");
    final int _cursorIndexOfBeforeUninstallSize = cursor.getColumnIndex("beforeUninstallSize");
    final int _cursorIndexOfTodayUninstallSize = cursor.getColumnIndex("todayUninstallSize");
    final int _cursorIndexOfBeforeApksSize = cursor.getColumnIndex("beforeApksSize");
    final int _cursorIndexOfTodayApksSize = cursor.getColumnIndex("todayApksSize");
    final int _cursorIndexOfBeforeThumbnailSize = cursor.getColumnIndex("beforeThumbnailSize");
    final int _cursorIndexOfTodayThumbnailSize = cursor.getColumnIndex("todayThumbnailSize");
    final int _cursorIndexOfBeforeEmptySize = cursor.getColumnIndex("beforeEmptySize");
    final int _cursorIndexOfTodayEmptySize = cursor.getColumnIndex("todayEmptySize");
    final int _cursorIndexOfBeforeOtherSize = cursor.getColumnIndex("beforeOtherSize");
    final int _cursorIndexOfTodayOtherSize = cursor.getColumnIndex("todayOtherSize");
    History item = new History();
    if (_cursorIndexOfId != -1) {
      item.setId((long)(cursor.getLong(_cursorIndexOfId)));
    }
    if (_cursorIndexOfTime != -1) {
      item.setTime((long)(cursor.getLong(_cursorIndexOfTime)));
    }
    if (_cursorIndexOfBeforeCacheSize != -1) {
      item.setBeforeCacheSize((long)(cursor.getLong(_cursorIndexOfBeforeCacheSize)));
    }
    if (_cursorIndexOfTodayCacheSize != -1) {
      item.setTodayCacheSize((long)(cursor.getLong(_cursorIndexOfTodayCacheSize)));
    }
    if (_cursorIndexOfBeforeTmpSize != -1) {
      item.setBeforeTmpSize((long)(cursor.getLong(_cursorIndexOfBeforeTmpSize)));
    }
    if (_cursorIndexOfTodayTmpSize != -1) {
      item.setTodayTmpSize((long)(cursor.getLong(_cursorIndexOfTodayTmpSize)));
    }
    if (_cursorIndexOfBeforeUninstallSize != -1) {
      item.setBeforeUninstallSize((long)(cursor.getLong(_cursorIndexOfBeforeUninstallSize)));
    }
    if (_cursorIndexOfTodayUninstallSize != -1) {
      item.setTodayUninstallSize((long)(cursor.getLong(_cursorIndexOfTodayUninstallSize)));
    }
    if (_cursorIndexOfBeforeApksSize != -1) {
      item.setBeforeApksSize((long)(cursor.getLong(_cursorIndexOfBeforeApksSize)));
    }
    if (_cursorIndexOfTodayApksSize != -1) {
      item.setTodayApksSize((long)(cursor.getLong(_cursorIndexOfTodayApksSize)));
    }
    if (_cursorIndexOfBeforeThumbnailSize != -1) {
      item.setBeforeThumbnailSize((long)(cursor.getLong(_cursorIndexOfBeforeThumbnailSize)));
    }
    if (_cursorIndexOfTodayThumbnailSize != -1) {
      item.setTodayThumbnailSize((long)(cursor.getLong(_cursorIndexOfTodayThumbnailSize)));
    }
    if (_cursorIndexOfBeforeEmptySize != -1) {
      item.setBeforeEmptySize((long)(cursor.getLong(_cursorIndexOfBeforeEmptySize)));
    }
    if (_cursorIndexOfTodayEmptySize != -1) {
      item.setTodayEmptySize((long)(cursor.getLong(_cursorIndexOfTodayEmptySize)));
    }
    if (_cursorIndexOfBeforeOtherSize != -1) {
      item.setBeforeOtherSize((long)(cursor.getLong(_cursorIndexOfBeforeOtherSize)));
    }
    if (_cursorIndexOfTodayOtherSize != -1) {
      item.setTodayOtherSize((long)(cursor.getLong(_cursorIndexOfTodayOtherSize)));
    }

    // A new History is built on every call, so results from different rows never share state.
    return item;
  }
}
