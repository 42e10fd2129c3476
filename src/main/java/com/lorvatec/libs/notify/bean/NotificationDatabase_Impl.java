/*
 * Opens the notification database at schema version 1 for Room. On a fresh file it creates the
 * Notification table with the columns of the Notification entity and records the identity hash in
 * room_master_table. onOpen hands the connection to the invalidation tracker, which watches only
 * the Notification table. One DAO instance is built lazily and shared.
 */
package com.lorvatec.libs.notify.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.notification.db.NotificationDao;
import app.notification.db.NotificationDaoImpl;

/**
 * Written in the form room-compiler gives it; its DAO is the hand-kept NotificationDaoImpl.
 */
public final class NotificationDatabase_Impl extends NotificationDatabase {
    /**
     * Used both as the stored hash and as the two hashes Room checks it against, so the three
     * always agree.
     */
    private static final String IDENTITY_HASH = "notification-1";
    private volatile NotificationDao notificationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only readStatus and favoriteStatus are NOT NULL, matching the two primitive
                // boolean fields; the boxed and reference fields may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `messageId` INTEGER, `key` TEXT, `title` TEXT, `text` TEXT, `pkg` TEXT, `appName` TEXT, `date` INTEGER, `largeIcon` BLOB, `bigImg` BLOB, `readStatus` INTEGER NOT NULL, `favoriteStatus` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Notification`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no shadow tables and no views to track.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Notification");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The DELETE commits only if setTransactionSuccessful runs; an exception skips that
            // call and endTransaction rolls back.
            beginTransaction();
            db.execSQL("DELETE FROM `Notification`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public NotificationDao notificationDao() {
        // Double-checked locking on the volatile field builds a single NotificationDaoImpl even
        // when threads race on first use.
        if (notificationDao == null) {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
            }
        }
        return notificationDao;
    }
}
