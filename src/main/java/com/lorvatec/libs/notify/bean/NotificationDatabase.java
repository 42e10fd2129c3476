/*
 * Declares the Room database that holds the Notification entity at version 1, without exporting
 * its schema, and exposes its DAO.
 */
package com.lorvatec.libs.notify.bean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.notification.db.NotificationDao;

/**
 * The notification store ("database-notification"); Room loads NotificationDatabase_Impl.
 */
@Database(entities = {Notification.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
    public abstract NotificationDao notificationDao();
}
