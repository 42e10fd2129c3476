package app.notification.db;

import com.lorvatec.libs.notify.bean.Notification;

/**
 * Holds one query and the DAO. Each call to a() builds a new row source for that query.
 */
public class NotificationSourceFactory5 extends n.u.e.a<Integer, Notification> {

   public final n.x.j query;

   public final NotificationDaoImpl dao;

   public NotificationSourceFactory5(NotificationDaoImpl notificationDaoImpl, n.x.j query) {
      super();
      dao = notificationDaoImpl;
      this.query = query;
   }

   @Override
   public n.u.e a() {
      // Every source shares this factory's query object and names the Notification table.
      return new NotificationRowSource5(this, dao.roomDatabase, query, false, "Notification");
   }
}
