package app.notification.db;

/**
 * Implemented by NotificationDaoImpl; this interface declares no members of its own.
 */
public interface NotificationDao {
}
