/*
 * Lazily creates one process-wide manager bound to the application context. The first start()
 * schedules the external library's job and alarm services and starts the ServiceChecker loop, and
 * later calls return at once.
 */
package app.keepalive;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.experiment.FunctionUsage;

import com.lorvatec.libs.alive.services.AlarmService;
import com.lorvatec.libs.alive.services.JobService;

public class KeepAliveManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile KeepAliveManager instance = null;

    public static KeepAliveManager getInstance() {
        if (instance == null) {
            synchronized (KeepAliveManager.class) {
                if (instance == null) {
                    // FunctionUsage.Utils.appContext must be set before the first getInstance call.
                    instance = new KeepAliveManager(FunctionUsage.Utils.getAppContext());
                }
            }
        }
        return instance;
    }

    public Context appContext;
    public ServiceChecker serviceChecker;
    public boolean started = false;

    /**
     * Keeping only the application context means the static instance holds no Activity. The
     * ServiceChecker built here starts its thread at construction, before start() is ever called.
     */
    public KeepAliveManager(Context context) {
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }

        serviceChecker = new ServiceChecker(appContext);
    }

    public final synchronized void start() {
        if (started) {
            return;
        }

        started = true;

        JobService.scheduleJob(appContext);
        AlarmService.scheduleAlarms(appContext);

        serviceChecker.start();
    }

    public interface CheckCallback {
        void onCheck(Context context);
    }
}
