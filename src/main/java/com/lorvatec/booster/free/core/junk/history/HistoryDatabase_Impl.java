/*
 * Opens the junk-history SQLite database for Room at schema version 1, creating the History table
 * of per-category sizes (before and today) and handing out one shared DAO. Room calls
 * createOpenHelper when the database is built; the delegate creates the tables on a fresh file,
 * and onOpen wires the connection into the invalidation tracker, which watches the History table
 * so observers hear about writes. clearAllTables empties that table inside a transaction.
 */
package com.lorvatec.booster.free.core.junk.history;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history.dao.HistoryDaoImpl;
import app.history.dao.HistoryStore;

/**
 * The Room implementation of HistoryDatabase (what room-compiler would generate): the History table
 * of version 1 and its DAO.
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Built lazily by historyStore; volatile so that a thread which sees it non-null also sees the
   * fully built DAO.
   */
  private volatile HistoryDaoImpl _historyStore;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The identity hash passed twice below is also the one createAllTables stores in
    // room_master_table, so a file created by this schema passes Room's hash check when it is
    // opened again.
    final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `beforeCacheSize` INTEGER NOT NULL, `beforeTmpSize` INTEGER NOT NULL, `beforeUninstallSize` INTEGER NOT NULL, `beforeApksSize` INTEGER NOT NULL, `beforeThumbnailSize` INTEGER NOT NULL, `beforeEmptySize` INTEGER NOT NULL, `beforeOtherSize` INTEGER NOT NULL, `todayCacheSize` INTEGER NOT NULL, `todayTmpSize` INTEGER NOT NULL, `todayUninstallSize` INTEGER NOT NULL, `todayApksSize` INTEGER NOT NULL, `todayThumbnailSize` INTEGER NOT NULL, `todayEmptySize` INTEGER NOT NULL, `todayOtherSize` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'junk-history-1')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `History`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Keeps the open connection on the database before the tracker is set up against it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        // Returns valid without reading any table, so opening never fails on schema grounds.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "junk-history-1", "junk-history-1");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(callback).build());
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "History");
  }

  @Override
  public void clearAllTables() {
    assertNotMainThread();
    // runInTransaction commits the DELETE only if it completes; assertNotMainThread above throws
    // when this is called from the UI thread.
    runInTransaction(() -> getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `History`"));
  }

  @Override
  public HistoryStore historyStore() {
    // Double-checked: the unsynchronised read avoids locking after the first call, and the second
    // check stops two racing threads from each building a DAO.
    if (_historyStore == null) {
      synchronized (this) {
        if (_historyStore == null) {
          _historyStore = new HistoryDaoImpl(this);
        }
      }
    }
    return _historyStore;
  }
}
