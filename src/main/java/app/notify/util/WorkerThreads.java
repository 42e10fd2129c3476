/*
 * Holds one background HandlerThread with its Handler, plus a Handler on the main looper, all
 * created when the class is first loaded.
 */
package app.notify.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class WorkerThreads {
    public static HandlerThread workerThread;

    public static Handler workerHandler;

    public static Handler mainHandler;

    static {
        workerThread = new HandlerThread("notify-worker-thread");
        workerThread.start();
        // getLooper waits for the thread's looper, so start must come first.
        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
