/*
 * Describes one captured notification, both as a Room row and as a Parcelable. Room stores every
 * public field except the two marked @Ignore and builds rows through the no-argument constructor;
 * the longer constructor serves code and CREATOR. send replays the notification's action through a
 * PendingIntent that the controller keeps by row id, and falls back to launching the posting app.
 */
package com.lorvatec.libs.notify.bean;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.notify.core.NotifyController;

/**
 * One captured notification: a row of table Notification.
 */
@Entity
public class Notification implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public Integer messageId;
    public String key;
    public String title;
    public String text;
    public String pkg;
    public String appName;
    public Long date;
    public byte[] largeIcon;
    public byte[] bigImg;
    public boolean readStatus;
    public boolean favoriteStatus;
    /**
     * isSelect and unreadCount are screen state only: they are neither stored nor parcelled, so
     * they return to false and 0 after a round trip.
     */
    @Ignore
    public boolean isSelect;
    @Ignore
    public int unreadCount;

    public Notification() {
    }

    @Ignore
    public Notification(Long id, Integer messageId, String key, String title, String text, String pkg, String appName,
                        Long date, byte[] largeIcon, byte[] bigImg, boolean readStatus) {
        this.id = id;
        this.messageId = messageId;
        this.key = key;
        this.title = title;
        this.text = text;
        this.pkg = pkg;
        this.appName = appName;
        this.date = date;
        this.largeIcon = largeIcon;
        this.bigImg = bigImg;
        this.readStatus = readStatus;
    }

    /**
     * Fires the original content intent kept for this row; without one (e.g. after a restart)
     * opens the posting app.
     */
    public void send(Context context) {
        // A row without an id skips the lookup and goes straight to the launch fallback.
        PendingIntent intent = id == null ? null : NotifyController.ControllerHolder.instance.pendingIntents.get(id);
        if (intent != null) {
            try {
                intent.send();
                return;
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        // A cancelled intent also falls through to here. When pkg is null or the package has no
        // launcher entry, nothing opens.
        Intent launch = pkg == null ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (launch != null) {
            context.startActivity(launch);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Notification && id != null && id.equals(((Notification) o).id);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: rows with the same id hash alike, and every unsaved row hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed fields so that null survives; createFromParcel must
        // read in exactly this order.
        dest.writeValue(id);
        dest.writeValue(messageId);
        dest.writeString(key);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(pkg);
        dest.writeString(appName);
        dest.writeValue(date);
        dest.writeByteArray(largeIcon);
        dest.writeByteArray(bigImg);
        dest.writeInt(readStatus ? 1 : 0);
        dest.writeInt(favoriteStatus ? 1 : 0);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            Notification n = new Notification((Long) in.readValue(Long.class.getClassLoader()),
                    (Integer) in.readValue(Integer.class.getClassLoader()), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), (Long) in.readValue(Long.class.getClassLoader()),
                    in.createByteArray(), in.createByteArray(), in.readInt() != 0);
            // Read on its own because the constructor takes no favourite flag; it is the last int
            // written.
            n.favoriteStatus = in.readInt() != 0;
            return n;
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
