package app.notification.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvatec.libs.notify.bean.Notification;

/**
 * Binds Notification fields to fixed SQL statements and maps cursor rows back into Notification
 * objects.
 */
public final class NotificationDaoImpl implements NotificationDao {
   public final RoomDatabase roomDatabase;

   public final EntityInsertionAdapter<Notification> insertionAdapter;

   public final EntityDeletionOrUpdateAdapter<Notification> deletionAdapter;

   public final EntityDeletionOrUpdateAdapter<Notification> updateAdapter;

   public final SharedSQLiteStatement markAsReadQuery;

   public final SharedSQLiteStatement deleteByPkgQuery;

   public NotificationDaoImpl(final RoomDatabase roomDatabase) {
      this.roomDatabase = roomDatabase;
      this.insertionAdapter = new EntityInsertionAdapter<Notification>(roomDatabase) {
         @Override
         public String createQuery() {
            // With INSERT OR ABORT, a row that breaks a constraint aborts this statement and
            // leaves the stored row alone. The twelve placeholders must stay in the same order as
            // bind indexes 1 to 12 below.
            return "INSERT OR ABORT INTO `Notification`(`id`,`messageId`,`key`,`title`,`text`,`pkg`,`appName`,`date`,`largeIcon`,`bigImg`,`readStatus`,`favoriteStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Notification o) {
            Notification value = (Notification) o;
            // Boxed fields are checked for null and bound as NULL, because unboxing a null would
            // throw NullPointerException.
            if (value.id == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.id);
            }
            if (value.messageId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, value.messageId);
            }
            if (value.key == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.key);
            }
            if (value.title == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.title);
            }
            if (value.text == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.text);
            }
            if (value.pkg == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.pkg);
            }
            if (value.appName == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.appName);
            }
            if (value.date == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, value.date);
            }
            if (value.largeIcon == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindBlob(9, value.largeIcon);
            }
            if (value.bigImg == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindBlob(10, value.bigImg);
            }
            final int _tmp;
            // Booleans are stored as 1 or 0. cursorToNotification reads any nonzero value back as
            // true.
            _tmp = value.readStatus ? 1 : 0;
            stmt.bindLong(11, _tmp);
            final int _tmp_1;
            _tmp_1 = value.favoriteStatus ? 1 : 0;
            stmt.bindLong(12, _tmp_1);
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Notification>(roomDatabase) {
         @Override
         public String createQuery() {
            // Rows are matched by id only. A null id binds NULL, and `id = NULL` matches no row,
            // so nothing is deleted.
            return "DELETE FROM `Notification` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Notification o) {
            Notification value = (Notification) o;
            if (value.id == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.id);
            }
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<Notification>(roomDatabase) {
         @Override
         public String createQuery() {
            // Every column of the row whose id equals the bound id is overwritten. Index 13 binds
            // the same id again for the WHERE clause.
            return "UPDATE OR ABORT `Notification` SET `id` = ?,`messageId` = ?,`key` = ?,`title` = ?,`text` = ?,`pkg` = ?,`appName` = ?,`date` = ?,`largeIcon` = ?,`bigImg` = ?,`readStatus` = ?,`favoriteStatus` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, Notification o) {
            Notification value = (Notification) o;
            if (value.id == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, value.id);
            }
            if (value.messageId == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindLong(2, value.messageId);
            }
            if (value.key == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.key);
            }
            if (value.title == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.title);
            }
            if (value.text == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.text);
            }
            if (value.pkg == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.pkg);
            }
            if (value.appName == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.appName);
            }
            if (value.date == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindLong(8, value.date);
            }
            if (value.largeIcon == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindBlob(9, value.largeIcon);
            }
            if (value.bigImg == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindBlob(10, value.bigImg);
            }
            final int _tmp;
            _tmp = value.readStatus ? 1 : 0;
            stmt.bindLong(11, _tmp);
            final int _tmp_1;
            _tmp_1 = value.favoriteStatus ? 1 : 0;
            stmt.bindLong(12, _tmp_1);
            // WHERE clause parameter
            if (value.id == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindLong(13, value.id);
            }
         }
      };
      this.markAsReadQuery = new SharedSQLiteStatement(roomDatabase) {
         @Override
         public String createQuery() {
            final StringBuilder _sb = new StringBuilder();
            // Marks every notification from one package as read in a single statement. Rows of
            // other packages are not touched.
            _sb.append("UPDATE Notification set readStatus = 1 WHERE pkg = ?");
            return _sb.toString();
         }
      };
      this.deleteByPkgQuery = new SharedSQLiteStatement(roomDatabase) {
         @Override
         public String createQuery() {
            final StringBuilder _sb = new StringBuilder();
            // Deletes every notification of one package in a single statement.
            _sb.append("DELETE FROM Notification WHERE pkg = ?");
            return _sb.toString();
         }
      };
   }

   /**
    * Counts the unread notifications of one package. A null pkg binds NULL, and `pkg = NULL`
    * matches nothing, so the count is 0.
    */
   public int countUnread(final String pkg) {
      final String _sql = "SELECT COUNT(id) FROM Notification WHERE pkg = ? AND readStatus=0 ORDER BY date DESC";
      // The statement has one placeholder, which is bound at index 1 below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (pkg == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, pkg);
      }
      this.roomDatabase.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.roomDatabase, _statement, false);
      try {
         final int _result;
         // COUNT returns a single row. The 0 fallback covers a cursor that comes back empty.
         if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
         } else {
            _result = 0;
         }
         return _result;
      } finally {
         // The cursor and the statement are released even when reading throws.
         _cursor.close();
         _statement.release();
      }
   }

   // Columns absent from the cursor leave the matching field at its default.
   public final Notification cursorToNotification(
         Cursor cursor) {
      // Indexes are found by name, so the column order of the query does not matter. An index of
      // -1 means the column is absent and its field is skipped.
      final int _cursorIndexOfId = cursor.getColumnIndex("id");
      final int _cursorIndexOfMessageId = cursor.getColumnIndex("messageId");
      final int _cursorIndexOfKey = cursor.getColumnIndex("key");
      final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
      final int _cursorIndexOfText = cursor.getColumnIndex("text");
      final int _cursorIndexOfPkg = cursor.getColumnIndex("pkg");
      final int _cursorIndexOfAppName = cursor.getColumnIndex("appName");
      final int _cursorIndexOfDate = cursor.getColumnIndex("date");
      final int _cursorIndexOfLargeIcon = cursor.getColumnIndex("largeIcon");
      final int _cursorIndexOfBigImg = cursor.getColumnIndex("bigImg");
      final int _cursorIndexOfReadStatus = cursor.getColumnIndex("readStatus");
      final int _cursorIndexOfFavoriteStatus = cursor.getColumnIndex("favoriteStatus");
      final Notification _item;
      _item = new Notification();
      if (_cursorIndexOfId != -1) {
        // The isNull check keeps an SQL NULL as a null id instead of reading it as a number.
        if (cursor.isNull(_cursorIndexOfId)) {
           _item.id = null;
        } else {
           _item.id = cursor.getLong(_cursorIndexOfId);
        }
      }
      if (_cursorIndexOfMessageId != -1) {
        if (cursor.isNull(_cursorIndexOfMessageId)) {
           _item.messageId = null;
        } else {
           _item.messageId = cursor.getInt(_cursorIndexOfMessageId);
        }
      }
      if (_cursorIndexOfKey != -1) {
        // Strings and blobs are read without an isNull check and are assigned exactly as the
        // cursor returns them.
        _item.key = cursor.getString(_cursorIndexOfKey);
      }
      if (_cursorIndexOfTitle != -1) {
        _item.title = cursor.getString(_cursorIndexOfTitle);
      }
      if (_cursorIndexOfText != -1) {
        _item.text = cursor.getString(_cursorIndexOfText);
      }
      if (_cursorIndexOfPkg != -1) {
        _item.pkg = cursor.getString(_cursorIndexOfPkg);
      }
      if (_cursorIndexOfAppName != -1) {
        _item.appName = cursor.getString(_cursorIndexOfAppName);
      }
      if (_cursorIndexOfDate != -1) {
        if (cursor.isNull(_cursorIndexOfDate)) {
           _item.date = null;
        } else {
           _item.date = cursor.getLong(_cursorIndexOfDate);
        }
      }
      if (_cursorIndexOfLargeIcon != -1) {
        _item.largeIcon = cursor.getBlob(_cursorIndexOfLargeIcon);
      }
      if (_cursorIndexOfBigImg != -1) {
        _item.bigImg = cursor.getBlob(_cursorIndexOfBigImg);
      }
      if (_cursorIndexOfReadStatus != -1) {
        // Any nonzero integer reads as true, which matches the 1 or 0 that the adapters write.
        _item.readStatus = cursor.getInt(_cursorIndexOfReadStatus) != 0;
      }
      if (_cursorIndexOfFavoriteStatus != -1) {
        _item.favoriteStatus = cursor.getInt(_cursorIndexOfFavoriteStatus) != 0;
      }
      return _item;
   }
}
