/*
 * Lazily creates one shared wrapper around the private sp_app_default SharedPreferences, using
 * double-checked locking on a volatile field. Utils.appContext must be set before the first
 * getInstance call, or the constructor fails on a null context.
 */
package privacy.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import app.experiment.FunctionUsage.Utils;

public class AppPreferences {

    @SuppressLint("StaticFieldLeak")
    public static volatile AppPreferences instance;

    public Context context;
    public SharedPreferences preferences;

    public AppPreferences(final Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("sp_app_default", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences(Utils.appContext);
                }
            }
        }
        return instance;
    }
}
