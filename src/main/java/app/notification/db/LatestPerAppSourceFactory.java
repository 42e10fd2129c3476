/*
 * Each create() call, first at load and then after every invalidation, yields a source bound to
 * this DAO's database that maps rows with this DAO.
 */
package app.notification.db;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.lorvatec.libs.notify.bean.Notification;

/**
 * Holds one query and the DAO. Each call to create() builds a new row source for that query.
 */
public class LatestPerAppSourceFactory extends DataSource.Factory<Integer, Notification> {

   public final RoomSQLiteQuery query;

   public final NotificationDaoImpl dao;

   public LatestPerAppSourceFactory(NotificationDaoImpl notificationDaoImpl, RoomSQLiteQuery query) {
      super();
      dao = notificationDaoImpl;
      this.query = query;
   }

   /**
    * The source must be new each time, because paging does not reuse a source after invalidation.
    */
   @Override
   public DataSource<Integer, Notification> create() {
      // Every source shares this factory's query object and passes the table name exactly as
      // written here.
      return new LatestPerAppRowSource(this, dao.roomDatabase, query, false, "NOTIFICATION");
   }
}
