/*
 * Runs a repeating check on its own HandlerThread: each tick looks up the running services, starts
 * any watched service class not among them, then calls every registered CheckCallback with the
 * application context. The thread and handler exist from construction, but ticks begin only when
 * start() posts the first message, and each tick schedules the next. watchedServices and callbacks
 * are iterated under their read locks, so code that changes them must hold the matching write
 * lock.
 */
package app.keepalive;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ServiceChecker {

    public Context context;

    /**
     * Its looper runs handleMessage, so service queries, restarts and callbacks all happen off the
     * main thread.
     */
    public HandlerThread checkerThread = new HandlerThread("checker-thread");
    public Handler handler = null;
    public volatile boolean running = false;

    /**
     * Class names of services in this app's own package, since restarts use
     * context.getPackageName(); empty entries are skipped.
     */
    public final List<String> watchedServices = new ArrayList<>();
    public final ReadWriteLock servicesLock = new ReentrantReadWriteLock();

    public final List<KeepAliveManager.CheckCallback> callbacks = new ArrayList<>();
    public final ReadWriteLock callbacksLock = new ReentrantReadWriteLock();

    public ServiceChecker(Context ctx) {
        this.context = ctx.getApplicationContext();

        checkerThread.start();
        handler = new Handler(checkerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg == null)
                    return;

                // Check every minute from 7 to 11 o'clock, otherwise every half hour
                long delayMs;
                // At 9:30 the hour is 9, giving 60 000 ms; at 12:05 it is 12, giving 1 800 000 ms.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (hour >= 7 && hour <= 11)
                    delayMs = 60 * 1000;
                else
                    delayMs = 30 * 60 * 1000;

                // Messages with any other code are ignored and schedule nothing.
                if (msg.what == 10000) {

                    servicesLock.readLock().lock();
                    for (String serviceName : watchedServices) {

                        if (TextUtils.isEmpty(serviceName))
                            continue;

                        boolean alive = false;
                        if (serviceName != null && context != null) {
                            try {
                                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                // Any exception here leaves alive false, so the service is then
                                // started anyway.
                                List<ActivityManager.RunningServiceInfo> runningServiceInfos = am.getRunningServices(Integer.MAX_VALUE);
                                if (null != runningServiceInfos && runningServiceInfos.size() != 0) {
                                    for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfos) {
                                        if (serviceName.equals(serviceInfo.service.getClassName())) {
                                            alive = true;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (!alive) {
                            Intent serviceIntent = new Intent();
                            serviceIntent.setClassName(context.getPackageName(), serviceName);

                            if (context != null) {
                                try {
                                    context.startService(serviceIntent);
                                } catch (Exception ignore) {
                                }
                            }
                        }
                    }
                    servicesLock.readLock().unlock();

                    // Callbacks run on the checker thread with the read lock held, so a callback
                    // that takes callbacksLock's write lock would block forever.
                    callbacksLock.readLock().lock();
                    for (KeepAliveManager.CheckCallback callback : callbacks) {
                        callback.onCheck(context);
                    }
                    callbacksLock.readLock().unlock();

                    // Dropping pending ticks first leaves exactly one scheduled check even if
                    // another 10000 message was already queued.
                    removeMessages(10000);
                    sendEmptyMessageDelayed(10000, delayMs);
                }
            }
        };
    }

    /**
     * Only the first call posts the initial tick; the running flag and the class-wide lock keep
     * later calls from starting a second chain.
     */
    public void start() {
        if (!running) {
            synchronized (ServiceChecker.class) {
                if (!running) {
                    running = true;
                    handler.sendEmptyMessage(10000);
                }
            }
        }
    }
}
