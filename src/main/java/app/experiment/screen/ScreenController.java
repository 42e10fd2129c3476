/*
 * Starts from PowerManager.isInteractive and then follows the screen-on and screen-off broadcasts,
 * so screenOn holds the state of the latest one received.
 */
package app.experiment.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import app.lifecycle.AppContext;

/**
 * Screen state for the reminders and popups: on/off as the system broadcasts it.
 */
public class ScreenController {
    /**
     * Built when the class initializes, so AppContext must already hold its context before
     * anything first touches ScreenController.
     */
    public static final ScreenController instance = new ScreenController();

    public static ScreenController getInstance() {
        return instance;
    }

    /**
     * Volatile because the receiver writes it on the main thread while other threads may read it
     * through isScreenOn.
     */
    public volatile boolean screenOn;
    /** True while a full-screen page of the app covers the screen; this build has none. */
    public boolean isActive;

    private ScreenController() {
        Context context = AppContext.getInstance().getMContext();
        screenOn = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isInteractive();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
            }
        }, filter);
    }

    public boolean isScreenOn() {
        return screenOn;
    }
}
