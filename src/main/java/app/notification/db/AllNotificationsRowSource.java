/*
 * A paged Room source: the base class fetches the factory's query a page at a time with LIMIT and
 * OFFSET, and convertRows turns each page's cursor into Notifications in cursor order.
 */
package app.notification.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.lorvatec.libs.notify.bean.Notification;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds Notification objects from query rows, using the factory's DAO to map each row.
 */
public class AllNotificationsRowSource extends LimitOffsetDataSource<Notification> {

   public final AllNotificationsSourceFactory factory;

   public AllNotificationsRowSource(
         AllNotificationsSourceFactory sourceFactory,
         RoomDatabase __db,
         RoomSQLiteQuery _statement,
         boolean _inTransaction,
         String... tableNames) {
      // The table names go to Room's invalidation tracker, so writes to them invalidate this
      // source and paging asks the factory for a new one.
      super(__db, _statement, _inTransaction, tableNames);
      factory = sourceFactory;
   }

   @Override
   public List<Notification> convertRows(Cursor cursor) {
      // The list is presized to the row count. The loop reads every row after the cursor's current
      // position.
      final List<Notification> _res = new ArrayList<Notification>(cursor.getCount());
      while (cursor.moveToNext()) {
         final Notification _item;
         // Columns are looked up by name on each row, so a column missing from the query leaves
         // that field at its default.
         _item = factory.dao.cursorToNotification(cursor);
         _res.add(_item);
      }
      // A page without rows gives an empty list, never null.
      return _res;
   }
}
